/*
 * Serializable gold pool; absent fields default to zero gold and three winners.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class RoomRankBadgePoolDto(
    val perWinnerGold: Long = 0,
    val windowEnd: String = "",
    val winners: Int = 3
)
