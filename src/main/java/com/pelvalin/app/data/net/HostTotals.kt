/*
 * Holds five host totals as whole-number counters, each defaulting to zero, so a field missing
 * from decoded JSON reads as zero.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class HostTotals(
    val liveSeconds: Long = 0,
    val validDays: Int = 0,
    val sessionCount: Int = 0,
    val giftGold: Long = 0,
    val hostGold: Long = 0,
)
