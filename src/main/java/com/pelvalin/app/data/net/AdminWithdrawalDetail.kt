package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Detail row of an admin withdrawal request.
 */
@Serializable
data class AdminWithdrawalDetail(
    val id: Long,
    val userId: Long = 0,
    val displayName: String = "",
    val publicUid: Long = 0,
    val avatarUrl: String? = null,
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

    val account: Map<String, String?> = emptyMap(),

    val kycStatus: String = "none",
    val kycRealName: String? = null,
    val taxStatus: String? = null,

    val goldBalance: Long = 0,
    val openRiskFlags: Int = 0,

    val reviewedBy: Long? = null,
    val paidBy: Long? = null,

    val email: String? = null,
    val phone: String? = null,
    val kycPhone: String? = null,
    val gender: String = "unknown",
    val countryCode: String = "TR",
    val birthDate: String? = null,
    val userCreatedAt: String? = null,

    val agency: AdminWithdrawalAgency? = null,

    val totalGoldEarned: Long = 0,
    val ibanDuplicateAccounts: Int = 0,

    val usdTryRate: String? = null,
    val tryEstimate: String? = null,

    val history: List<AdminWithdrawalHistoryItem> = emptyList(),
)
