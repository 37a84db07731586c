/*
 * Holds one admin clawback record for kotlinx.serialization; defaults let absent keys decode,
 * leaving ids and gold amounts at zero and names null.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class AdminClawbackItem(
    val senderId: Long = 0,
    val senderName: String? = null,
    val receiverId: Long = 0,
    val receiverName: String? = null,
    val reason: String = "",
    val orderId: Long? = null,
    val goldAmount: Long = 0,
    val goldTaken: Long = 0,
    val goldDebt: Long = 0,
    val createdAt: String = "",
)
