/*
 * Serializable person record; all fields have defaults, so decoding tolerates missing keys.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class KasaKisiDto(
    val userId: Long = 0,
    val publicUid: String? = null,
    val displayName: String = "",
    val avatarUrl: String? = null,
    val isBot: Boolean = false
)
