package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * The "seat.idle_warning" socket event: the seat is freed after secondsLeft without activity.
 */
@Serializable
data class SeatIdleWarningEvent(
    val roomId: Long,
    val seatIndex: Int = 0,
    val secondsLeft: Int = 0,
)
