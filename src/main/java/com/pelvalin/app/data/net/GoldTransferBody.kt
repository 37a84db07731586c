/*
 * Serializable request body naming the dealer, the gold amount and an idempotency key.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class GoldTransferBody(
    val dealerId: Long,
    val gold: Long,
    val idempotencyKey: String,
)
