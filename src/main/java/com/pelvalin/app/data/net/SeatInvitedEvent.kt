package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * The "seat.invited" socket event: someone in the room invites the user to a seat. roomId has no
 * default, so decoding fails without it.
 */
@Serializable
data class SeatInvitedEvent(
    val roomId: Long,
    val seatIndex: Int? = null,
    val displayName: String = "",
)
