/*
 * Serializable room PK outcome; absent fields decode to zero ids and endFxAt, a draw winner, a
 * default PkScore and no mvp.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class RoomPkEndedEvent(
    val roomId: Long = 0,
    val sessionId: Long = 0,
    val matchId: Long = 0,
    val winner: String = "draw",
    val score: PkScore = PkScore(),
    val mvp: PkMvp? = null,
    val endFxAt: Long = 0,
)
