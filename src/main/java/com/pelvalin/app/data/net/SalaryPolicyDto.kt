package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** Server’dan gelen maaş politikası. */
@Serializable
data class SalaryPolicyDto(
    val diamondsPerUsd: Int = 6000,   // 1 USD = 6000 elmas
    val goldValueBp: Int = 3000,
    val minUsd: Int = 25,             // alt limit USD
    val rateUsd: String? = null,
    val minGold: Long = 0L,           // alt limit gold
    val usdTryRate: String? = null,   // USDTRY kuru (opsiyonel)
    val goldPerUsd: Long = 0L         // USD -> gold kuru
)
