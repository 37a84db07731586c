/*
 * Serializable body carrying target user id, amount and idempotency key.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class DealerSendBody(
    val toUserId: Long,
    val amount: Long,
    val idempotencyKey: String,
)
