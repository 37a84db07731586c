/*
 * Describes one user account in detail as a kotlinx-serializable record, grouping profile, contact
 * verification, wallet, sanction, role, agency, KYC and ranking data.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AdminUserDetail(
    @SerialName("id") val id: Long,
    val publicUid: Long = 0L,
    val displayName: String = "",
    val avatarUrl: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val status: String = "active",
    val isHost: Boolean = false,
    val userLevel: Int = 0,
    val hostLevel: Int = 0,
    val createdAt: String = "",
    val deletedAt: String? = null,
    val countryCode: String = "TR",
    val gender: String = "unknown",
    val lastSeenAt: String? = null,
    val lastLoginAt: String? = null,
    val totalDiamondSpent: Long = 0L,
    val totalGoldEarned: Long = 0L,
    val roles: List<RoleDto> = emptyList(),
    val wallets: List<AdminWalletState> = emptyList(),
    val activeSanctions: List<AdminActiveSanction> = emptyList(),
    val agency: AdminAgencyRef? = null,
    val openReports: Int = 0,
    val kyc: AdminKycSummary? = null,
    val emailVerified: Boolean = false,
    val phoneVerified: Boolean = false,
    /** Popularity score for user context. */
    val popularityPoints: Long = 0L,
    val wealthPoints: Long = 0L,
    /** Platform-moderator privileges; null when absent. */
    val moderatorPowers: PlatformModeratorPowers? = null,
    /** Profile social media links; null when unset. */
    val socialHandles: AdminSocialHandlesDto? = null,
    /** The user's places on the rankings; empty when none. */
    val ranks: List<AdminRankDto> = emptyList(),
)
