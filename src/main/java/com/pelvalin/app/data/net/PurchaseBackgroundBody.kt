/*
 * Serializable payload that carries only an idempotencyKey, which has no default and must be
 * present.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class PurchaseBackgroundBody(
    val idempotencyKey: String,
)
