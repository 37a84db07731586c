/*
 * Holds the open pool's window, gold figures and winner count, plus an optional previous round.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Keys absent from the JSON take these defaults, leaving lastRound null.
 */
@Serializable
data class RoomRankPoolDto(
    val windowStart: String = "",
    val windowEnd: String = "",
    val windowHours: Int = 6,
    val poolBp: Int = 1000,
    val collectedGold: Long = 0,
    val projectedGold: Long = 0,
    val winners: Int = 3,
    val perWinnerGold: Long = 0,
    val lastRound: RoomRankLastRoundDto? = null,
)
