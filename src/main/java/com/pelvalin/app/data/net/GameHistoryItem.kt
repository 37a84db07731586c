/*
 * Serializable record of one bet placed in a game round: its option, amount, status and payout;
 * payout, outcome and createdAt may be missing from input.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable data class GameHistoryItem(
    val betId: Long, val roundId: Long, val gameCode: String, val optionKey: String,
    val amount: Long, val status: String, val payout: Long = 0,
    val outcome: String? = null, val createdAt: String = "",
)
