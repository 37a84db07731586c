package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** Response DTO for sending diamonds. */
@Serializable
data class SendDiamondsResponse(
    val transactionId: Long = 0,
    val balances: WalletBalances = WalletBalances(),
    val actorBalances: WalletBalances = WalletBalances(),
)
