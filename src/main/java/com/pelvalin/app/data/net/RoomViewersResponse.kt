package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** Response envelope for a room's viewer list. */
@Serializable
data class RoomViewersResponse(
    val roomId: Long = 0,
    val sessionId: Long? = null,
    val total: Int = 0,
    val items: List<RoomViewerDto> = emptyList(),
)
