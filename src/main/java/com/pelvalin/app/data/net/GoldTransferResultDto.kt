/*
 * Gold transfer result; every field has a default, so even an empty JSON object decodes.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class GoldTransferResultDto(
    val transactionId: Long = 0,
    val gold: Long = 0,
    val balances: WalletBalances = WalletBalances(),
)
