/*
 * Serializable preview of one room in which only roomId is required, so absent JSON fields become
 * zero, empty, false or null; the nullable seat counts stay null when absent, which keeps "not
 * sent" distinct from zero.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class BotRoomPreviewDto(
    val roomId: Long,
    val publicRoomId: Long = 0,
    val title: String = "",
    val coverUrl: String? = null,
    val ownerName: String = "",
    val ownerAvatar: String? = null,
    val live: Boolean = false,
    val viewers: Int = 0,
    val botRoom: Boolean = false,
    val activeCount: Int? = null,
    val seatCount: Int? = null,
    val seatMode: String? = null,
    val freeSeats: Int? = null,
    val maxSeated: Int? = null,
)
