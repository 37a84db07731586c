/*
 * Serializable gift-send result with the transaction id, the sender's new balance and the
 * receiver; luckyWin defaults to null when absent.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class SendGiftResponse(
    val transactionId: Long,
    val senderBalance: Long,
    val receiverId: Long,
    val luckyWin: LuckyWinDto? = null
)
