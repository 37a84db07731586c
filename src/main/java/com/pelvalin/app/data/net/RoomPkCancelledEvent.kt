/*
 * Serializable room PK cancellation with a reason; absent ids decode as 0 and reason as empty.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class RoomPkCancelledEvent(
    val roomId: Long = 0,
    val sessionId: Long = 0,
    val matchId: Long = 0,
    val reason: String = "",
)
