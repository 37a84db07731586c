/*
 * Serializable per-day host statistics keyed by a required date string; every other field may be
 * absent and then decodes as zero or false.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class HostDay(
    val date: String,
    val liveSeconds: Long = 0,
    val validSeconds: Long = 0,
    val sessionCount: Int = 0,
    val giftDiamonds: Long = 0,
    val giftGold: Long = 0,
    val hostGold: Long = 0,
    val agencyGold: Long = 0,
    val uniqueGifters: Int = 0,
    val peakViewers: Int = 0,
    val isValidDay: Boolean = false,
)
