/*
 * Holds RTC credentials decoded with kotlinx.serialization; every field has a default, so keys
 * missing from input still decode.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class RtcCredentialsDto(
    val rtcToken: String = "",
    val channel: String = "",
    val uid: Long = 0L,
    val role: String = "publisher",
    val expiresAt: String = "",
    val mode: String = "stub",
    val url: String? = null,
    val aec: String? = null,
)
