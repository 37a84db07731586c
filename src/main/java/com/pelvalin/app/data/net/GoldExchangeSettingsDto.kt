/*
 * Serializable gold exchange settings; omitted fields decode to the defaults declared below.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class GoldExchangeSettingsDto(
    val enabled: Boolean = true,
    val rateBp: Int = 8000,
    val minGold: Long = 100L,
)
