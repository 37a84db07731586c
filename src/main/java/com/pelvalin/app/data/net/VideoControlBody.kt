/*
 * Serializable video control command: a required action, with position, video id and rate
 * optional.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class VideoControlBody(
    val action: String,
    val positionMs: Long? = null,
    val videoId: String? = null,
    /** Playback speed, sent with "seek". */
    val rate: String? = null,
)
