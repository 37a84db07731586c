/*
 * Carries one video's metadata and playback state; every field has a default, so JSON may omit any
 * key.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class RoomVideoDto(
    val provider: String = "youtube",
    val videoId: String = "",
    val title: String? = null,
    val author: String? = null,
    val thumbnailUrl: String? = null,
    val state: String = "paused", // playing | paused
    val positionMs: Long = 0,
    val stateAt: Long = 0,
    val addedBy: RoomVideoActor? = null,
    val addedAt: Long = 0
) {
    /**
     * Only the exact string "playing" counts as playing; any other state, including unknown
     * values, reads as false.
     */
    val isPlaying: Boolean get() = state == "playing"
}
