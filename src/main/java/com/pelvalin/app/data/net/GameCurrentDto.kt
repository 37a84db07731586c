/*
 * Holds a game's settings, current round, own bet and recent rounds, decoded from JSON.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Decoding fails without code, nameTr or serverTime; other absent fields take these defaults.
 */
@Serializable
data class GameCurrentDto(
    val code: String,
    val nameTr: String,
    val betMode: String = "spin",
    val minBet: Long = 10,
    val maxBet: Long = 10_000,
    val maxBetPerRound: Long = 50_000,
    val roundSeconds: Int = 20,
    val targetRtpBp: Int = 0,
    val prizes: List<PrizeDto> = emptyList(),
    val serverTime: String,
    val round: RoundDto? = null,
    val myBet: Long = 0,
    val recent: List<RecentRoundDto> = emptyList(),
)
