package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * The answer to a seat application ("seat.application_accepted" / "_rejected"). roomId has no
 * default, so decoding fails without it.
 */
@Serializable
data class SeatDecisionEvent(
    val roomId: Long,
    val seatIndex: Int? = null,
)
