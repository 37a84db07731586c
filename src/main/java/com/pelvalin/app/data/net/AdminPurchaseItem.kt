/*
 * Serializable record of one purchase order joined with its buyer's profile details and that
 * buyer's total order and refund counts.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Only orderId and userId have no default, so decoding fails without them; any other missing field
 * falls back to an empty string, zero or null.
 */
@Serializable
data class AdminPurchaseItem(
    val orderId: Long,
    val orderNo: String = "",
    val providerOrderId: String? = null,
    val provider: String = "",
    val userId: Long,
    val publicUid: String? = null,
    val displayName: String? = null,
    val avatarUrl: String? = null,
    val userStatus: String = "",
    val productCode: String? = null,
    val diamonds: Long = 0,
    val amount: String = "",
    val currency: String = "",
    val status: String = "",
    val createdAt: String = "",
    val verifiedAt: String? = null,
    val refundedAt: String? = null,
    val userTotalOrders: Int = 0,
    val userRefunds: Int = 0,
)
