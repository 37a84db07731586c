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
) {
    // The earning sheet's names for the same settings: a null price is earning switched off.
    val messageEnabled: Boolean get() = dmPrice != null
    val messagePrice: Int get() = dmPrice ?: dmPrices.firstOrNull() ?: 0
    val voiceEnabled: Boolean get() = callPrice != null
    val voicePrice: Int get() = callPrice ?: callPrices.firstOrNull() ?: 0
}
