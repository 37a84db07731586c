/*
 * Serializable withdrawal record in which only id has no default, so decoding fails when its key
 * is absent, while any other missing key takes its default.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Fiat amount and rate are strings rather than numbers, and both default to "0".
 */
@Serializable
data class AdminWithdrawalDto(
    val id: Long,
    val userId: Long = 0,
    val displayName: String = "",
    val publicUid: Long = 0,
    val avatarUrl: String? = null,
    val kycRealName: String? = null,
    val taxStatus: String? = null,
    val goldAmount: Long = 0,
    val fiatAmount: String = "0",
    val fiatCurrency: String = "USD",
    val rate: String = "0",
    val method: String = "bank",
    val accountMask: String? = null,
    val status: String = "",
    val rejectReason: String? = null,
    val payoutReference: String? = null,
    val reviewedAt: String? = null,
    val paidAt: String? = null,
    val cancelledAt: String? = null,
    val createdAt: String = "",
)
