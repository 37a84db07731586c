/*
 * Serializable withdrawal request that requires a Long goldAmount and an idempotencyKey; method
 * defaults to "bank", and taxStatus and account default to null.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class WithdrawalBody(
    val goldAmount: Long,
    val taxStatus: String? = null,
    val method: String = "bank",
    val account: WithdrawalAccount? = null,
    val idempotencyKey: String,
)
