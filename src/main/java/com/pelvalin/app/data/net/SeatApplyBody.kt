package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * A null seatIndex applies for any free seat.
 */
@Serializable
data class SeatApplyBody(val seatIndex: Int? = null)
