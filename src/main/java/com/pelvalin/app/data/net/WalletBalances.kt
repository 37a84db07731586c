/*
 * Currency balances keyed by the uppercase JSON names themselves; missing keys decode as zero.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class WalletBalances(
    val DIAMOND: Long = 0,
    val GOLD: Long = 0,
    val COIN: Long = 0,
)
