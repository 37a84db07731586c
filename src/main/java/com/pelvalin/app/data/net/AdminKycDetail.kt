package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** Admin KYC detail. phone may be null when not set. */
@Serializable
data class AdminKycDetail(
    val userId: Long,
    val displayName: String = "",
    val countryCode: String = "TR",
    val realName: String? = null,
    val status: String = "none",
    val submittedAt: String? = null,
    val duplicateAccounts: Int = 0,
    val phone: String? = null,
    val rejectReason: String? = null,
    val duplicates: List<AdminKycDuplicate> = emptyList(),
    val ibanMask: String? = null,
    // The full declared IBAN.
    val iban: String? = null,
    // The IBAN holder name.
    val ibanHolder: String? = null,
    val ibanDuplicateAccounts: Int = 0,
    // The creator's entered national ID.
    val nationalId: String? = null,
    // True when an ID-document photo is available.
    val idPhoto: Boolean = false,
)
