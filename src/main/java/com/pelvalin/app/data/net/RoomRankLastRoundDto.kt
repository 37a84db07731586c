/*
 * Describes a finished round: its window, gold totals and winner entries.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so JSON missing any key still decodes.
 */
@Serializable
data class RoomRankLastRoundDto(
    val windowStart: String = "",
    val windowEnd: String = "",
    val poolGold: Long = 0,
    val paidGold: Long = 0,
    val winners: List<RoomRankWinnerDto> = emptyList(),
)
