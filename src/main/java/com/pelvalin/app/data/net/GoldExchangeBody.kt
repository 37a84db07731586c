/*
 * Pairs a gold amount with an idempotency key; both are required, since neither has a default.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class GoldExchangeBody(
    val gold: Long,
    val idempotencyKey: String,
)
