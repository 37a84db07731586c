/*
 * Holds the figures for one reporting period, decoded from JSON under several accepted key
 * spellings.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * Missing counters decode as zero, but usd and tryAmount stay null when absent, so a reported zero
 * differs from no value.
 */
@Serializable
data class HostCenterPeriodDto(
    @JsonNames("giftDiamond", "diamonds", "receivedDiamonds") val giftDiamonds: Long = 0L,
    @JsonNames("giftGold", "gold", "earnedGold", "hostGold") val goldEarned: Long = 0L,
    @JsonNames("usdAmount") val usd: Double? = null,
    @JsonNames("try", "tl", "tlAmount") val tryAmount: Double? = null,
    val liveSeconds: Long = 0L,
    val validDays: Int = 0,
    val uniqueGifters: Int = 0,
)
