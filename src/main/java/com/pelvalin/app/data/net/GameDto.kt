package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

// ═══════════════ Games ═══════════════
@Serializable data class GameDto(
    val code: String, val nameTr: String, val betMode: String = "spin",
    val currency: String = "DIAMOND", val minBet: Long = 10, val maxBet: Long = 10_000,
    val maxBetPerRound: Long = 50_000, val roundSeconds: Int = 20,
    val targetRtpBp: Int = 0,
    val prizes: List<PrizeDto> = emptyList(),
)
