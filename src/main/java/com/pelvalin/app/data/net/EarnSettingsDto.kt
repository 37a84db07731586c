package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Missing fields decode as ineligible, with null prices and empty price lists.
 */
@Serializable
data class EarnSettingsDto(
    val eligible: Boolean = false,
    val dmPrice: Int? = null,
    val callPrice: Int? = null,
    val dmPrices: List<Int> = emptyList(),
    val callPrices: List<Int> = emptyList(),
)
