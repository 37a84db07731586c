package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Gift-sent event payload. Only [senderId] is required; every other field
 * falls back to its default when absent.
 */
@Serializable
data class GiftSentEvent(
    val eventId: JsonElement? = null,
    val roomId: Long = 0L,
    val senderId: Long,
    val senderName: String = "",
    val senderAvatar: String? = null,
    val receiverId: Long = 0L,
    val receiverName: String = "",
    val giftId: Long = 0L,
    val giftCode: String = "",
    val quantity: Int = 1,
    val totalDiamond: Long = 0L,
    val fullScreen: Boolean = false,
    val isLucky: Boolean = false,
    val luckyWinDiamond: Long? = null,
    val animationType: String? = null,
    val pk: PkBlock? = null,
    val fromRocket: Boolean = false,
    val rocketLevel: Int? = null
)
