/*
 * Holds one history entry for kotlinx.serialization; an absent transactionId decodes as 0, and an
 * absent balanceAfter decodes as null.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class HistoryItem(
    val id: Long,
    val transactionId: Long = 0,
    val currency: String,
    val amount: Long,
    val balanceAfter: Long? = null,
    val entryType: String,
    val createdAt: String
)
