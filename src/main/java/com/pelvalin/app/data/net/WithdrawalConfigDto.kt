/*
 * Carries withdrawal settings, gold balances and payout details decoded from JSON with
 * kotlinx.serialization.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding accepts payloads with missing keys; for example, a
 * body without goldAvailable yields -1, and one without kycStatus yields "none". Dates and rates
 * remain nullable strings and are not parsed here.
 */
@Serializable
data class WithdrawalConfigDto(
    val enabled: Boolean = false,
    val minGold: Long = 0,
    val maxGold: Long = 0,
    val cooldownHours: Int = 0,
    val withdrawDays: List<Int> = emptyList(),
    val withdrawToday: Boolean = true,
    val goldPending: Long = 0,
    val goldDebt: Long = 0,
    val goldAvailable: Long = -1,
    val nextReleaseAt: String? = null,
    val holdDays: Int = 0,
    val nextWithdrawDate: String? = null,
    val taxStatusRequired: Boolean = false,
    val kycRequired: Boolean = true,
    val kycStatus: String = "none",
    val rate: String? = null,
    val fiatCurrency: String = "USD",
    val methods: List<String> = emptyList(),
    val minUsd: Int = 10,
    val ibanMask: String? = null,
    val ibanSet: Boolean = false,
    val diamondsPerUsd: Int = 6000,
    val goldValueBp: Int = 3000,
    val usdTryRate: String? = null,
)
