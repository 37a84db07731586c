/*
 * Serializable body with four required fields: user id, amount, reason, idempotency key.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class SendDiamondsBody(
    val userId: Long,
    val amount: Long,
    val reason: String,
    val idempotencyKey: String,
)
