/*
 * Serializable per-room mute record; absent fields decode as ids 0 and muted false.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class RoomMuteDto(
    val roomId: Long = 0L,
    val userId: Long = 0L,
    val muted: Boolean = false,
)
