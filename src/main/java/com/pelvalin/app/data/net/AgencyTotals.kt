/*
 * Groups an agency's live time, gold, diamond and host counts into one serializable record.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Each count defaults to zero when its key is missing.
 */
@Serializable
data class AgencyTotals(
    val liveSeconds: Long = 0,
    val giftGold: Long = 0,
    val hostGold: Long = 0,
    val agencyGold: Long = 0,
    val activeHosts: Int = 0,
    val validHostDays: Int = 0,
    val giftDiamonds: Long = 0,
)
