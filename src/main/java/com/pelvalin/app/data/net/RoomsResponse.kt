package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** Response envelope for a page of rooms. */
@Serializable
data class RoomsResponse(
    val items: List<RoomListItem> = emptyList(),
    val nextCursor: String? = null,
)
