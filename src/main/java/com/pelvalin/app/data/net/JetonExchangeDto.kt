/*
 * Serializable record of gold spent, jetons gained, the per-1000-gold rate and wallet balances.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so JSON missing any key still decodes.
 */
@Serializable
internal data class JetonExchangeDto(
    val goldSpent: Long = 0,
    val jetons: Long = 0,
    val per1000Gold: Long = 0,
    val balances: WalletDto = WalletDto(),
)
