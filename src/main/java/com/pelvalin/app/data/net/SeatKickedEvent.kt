/*
 * Serializable payload naming a room, seat, user and optional reason; only roomId is required, the
 * rest take defaults when absent.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class SeatKickedEvent(
    val roomId: Long,
    val seatIndex: Int = 0,
    val userId: Long = 0,
    val reason: String? = null
)
