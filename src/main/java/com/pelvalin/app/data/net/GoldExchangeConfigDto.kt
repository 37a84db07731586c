/*
 * Serializable gold exchange configuration; any field missing from the JSON falls back to the
 * default declared here.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class GoldExchangeConfigDto(
    val enabled: Boolean = true,
    val rateBp: Int = 8000,
    val defaultRateBp: Int = 8000,
    val minGold: Long = 100L,
    val dealer: DealerInfoDto? = null,
)
