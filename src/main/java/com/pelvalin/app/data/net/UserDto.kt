/*
 * Serializable user record for network data.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Only id and displayName are required; omitted fields take their defaults, so countryCode becomes
 * TR.
 */
@Serializable
data class UserDto(
    val id: Long,
    val publicUid: Long = 0,
    val displayName: String,
    val avatarUrl: String? = null,
    val countryCode: String = "TR",
    val isHost: Boolean = false,
    val verified: Boolean = false,
    val userLevel: Int = 0,
    val hostLevel: Int = 0,
)
