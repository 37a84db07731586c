/*
 * Serializable gift-send request; receiverId is optional and defaults to null, while
 * idempotencyKey must always be given.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class SendGiftBody(
    val sessionId: Long,
    val giftId: Long,
    val quantity: Int,
    val receiverId: Long? = null,
    val idempotencyKey: String
)
