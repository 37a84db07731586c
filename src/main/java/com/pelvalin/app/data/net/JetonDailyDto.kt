/*
 * Serializable pair of an amount and wallet balances, each defaulted when absent.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class JetonDailyDto(
    @JvmField val amount: Long = 0L,
    @JvmField val balances: WalletDto = WalletDto()
)
