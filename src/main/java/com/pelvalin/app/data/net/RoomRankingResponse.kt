package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** 房间排行的响应。 */
@Serializable
data class RoomRankingResponse(
    val period: String = "hour",
    val from: String = "",
    val raceEnabled: Boolean = true,
    val windowHours: Int = 6,
    val items: List<RoomRankItemDto> = emptyList(),
    val focus: RoomRankFocusDto? = null,
    val pool: RoomRankPoolDto? = null,
)
