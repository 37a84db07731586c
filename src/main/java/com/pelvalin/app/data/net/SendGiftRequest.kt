package com.pelvalin.app.data.net

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A gift sent in a room, in the keys of SendGiftBody where they match. type stays null for a
 * plain gift.
 */
@Serializable
data class SendGiftRequest(
    val roomId: Long,
    @SerialName("receiverId") val receiverUserId: Long,
    val giftId: Long,
    val quantity: Int,
    val type: String? = null,
    @SerialName("idempotencyKey") val clientReqId: String,
)
