package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** 房间排行的胜出记录（不含 ownerId）。 */
@Serializable
data class RoomRankWinnerDto(
    val rank: Int = 0,
    val roomId: Long = 0L,
    val title: String = "",
    val ownerName: String = "",
    val amountGold: Long = 0L,
)
