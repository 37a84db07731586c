/*
 * Serializable RTC token payload; rtcToken, channel and uid have no defaults, so decoding fails if
 * any is missing.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class RtcTokenDto(
    val rtcToken: String,
    val channel: String,
    val uid: Long,
    val role: String = "subscriber",
    val mode: String = "stub",
    val saver: Boolean = false,
    val url: String? = null,
    val aec: String? = null,
)
