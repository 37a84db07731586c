/*
 * Serializable record where only id and toUserId must appear in input; other fields default.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class DealerTransferDto(
    val id: Long,
    val toUserId: Long,
    val toPublicUid: Long = 0,
    val toName: String = "",
    val toAvatar: String? = null,
    val amount: Long = 0,
    val createdAt: String = "",
)
