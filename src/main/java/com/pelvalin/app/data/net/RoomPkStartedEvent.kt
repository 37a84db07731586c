/*
 * Serializable event of seven numeric fields, each decoding as zero when its key is omitted.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class RoomPkStartedEvent(
    val roomId: Long = 0,
    val sessionId: Long = 0,
    val matchId: Long = 0,
    val size: Int = 0,
    val countdownEndsAt: Long = 0,
    val endsAt: Long = 0,
    val serverNow: Long = 0,
)
