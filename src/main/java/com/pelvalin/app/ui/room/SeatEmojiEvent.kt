/*
 * Serializable emoji event for a room seat, optionally aimed at a target user and seat; every
 * field has a default, so missing keys still decode.
 */
package com.pelvalin.app.ui.room

import kotlinx.serialization.Serializable

@Serializable
data class SeatEmojiEvent(
    val roomId: Long = 0,
    val userId: Long = 0,
    val seatIndex: Int = -1,
    val emoji: String = "",
    val gender: String? = null,
    val targetUserId: Long? = null,
    val targetSeatIndex: Int? = null,
)
