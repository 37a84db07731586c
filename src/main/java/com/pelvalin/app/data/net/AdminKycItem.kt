/*
 * One admin-side KYC row; only userId is required, and every other field falls back to its default
 * when absent.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class AdminKycItem(
    val userId: Long,
    val displayName: String = "",
    val countryCode: String = "TR",
    val realName: String? = null,
    val status: String = "none",
    val submittedAt: String? = null,
    val duplicateAccounts: Int = 0,
)
