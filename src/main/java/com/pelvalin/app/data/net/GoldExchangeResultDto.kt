/*
 * Serializable result of a gold exchange; missing fields decode as zero or a default
 * WalletBalances.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class GoldExchangeResultDto(
    val goldSpent: Long = 0L,
    val diamonds: Long = 0L,
    val rateBp: Int = 0,
    val balances: WalletBalances = WalletBalances(),
)
