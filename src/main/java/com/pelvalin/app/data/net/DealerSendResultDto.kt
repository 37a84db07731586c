/*
 * Serializable transaction id, amount and balances; defaults let decoding succeed when keys are
 * absent.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class DealerSendResultDto(
    val transactionId: Long = 0,
    val amount: Long = 0,
    val balances: WalletBalances = WalletBalances(),
)
