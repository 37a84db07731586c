/*
 * Serializable mute change for targetId in roomId; absent fields decode as 0 and false.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class RoomMutedEvent(
    val roomId: Long = 0L,
    val targetId: Long = 0L,
    val muted: Boolean = false,
)
