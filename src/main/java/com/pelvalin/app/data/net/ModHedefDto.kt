/*
 * Serializable record of one user with a count and a last time; absent keys decode to zero, null
 * or empty.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class ModHedefDto(
    val userId: Long = 0,
    val publicUid: String? = null,
    val displayName: String? = null,
    val avatarUrl: String? = null,
    val count: Long = 0,
    val lastAt: String = "",
)
