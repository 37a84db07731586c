/*
 * Carries one settlement record decoded by kotlinx.serialization, with only status required.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Missing amounts decode as zero, and a missing paidAt as null.
 */
@Serializable
data class HostSettlement(
    val status: String,
    val validDays: Int = 0,
    val liveSeconds: Long = 0,
    val grossGold: Long = 0,
    val salaryGold: Long = 0,
    val penaltyGold: Long = 0,
    val payableGold: Long = 0,
    val paidAt: String? = null,
)
