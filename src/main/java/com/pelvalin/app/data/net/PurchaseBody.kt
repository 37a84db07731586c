/*
 * Serializable purchase request with item code, currency, idempotency key and an optional giftTo
 * that defaults to null.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class PurchaseBody(
    val itemCode: String,
    val currency: String,
    val idempotencyKey: String,
    val giftTo: Long? = null
)
