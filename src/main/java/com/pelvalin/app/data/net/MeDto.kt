/*
 * Describes a user profile record, with identity, media, flags, levels, roles, wallet and contact
 * fields, in a form that kotlinx.serialization can encode and decode.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Only id and displayName have no default, so the input must carry them; any other key left out
 * decodes to its default, such as gender "unknown", countryCode "TR", kycStatus "none" or a fresh
 * WalletDto().
 */
@Serializable
data class MeDto(
    val id: Long,
    /** Public UID; 0 when absent. */
    val publicUid: Long = 0,
    val displayName: String,
    val avatarUrl: String? = null,
    val coverUrl: String? = null,
    val extraPhotos: List<String> = emptyList(),
    val bio: String? = null,
    val gender: String = "unknown",
    val birthDate: String? = null,
    val countryCode: String = "TR",
    val isHost: Boolean = false,
    /** Special id; null when unset. */
    val specialId: Int? = null,
    val inAgency: Boolean = false,
    val invisible: Boolean = false,
    val verified: Boolean = false,
    val userLevel: Int = 0,
    val hostLevel: Int = 0,
    val roles: List<RoleDto> = emptyList(),
    val interests: List<String> = emptyList(),
    val wallet: WalletDto = WalletDto(),
    val email: String? = null,
    val emailVerified: Boolean = false,
    val phone: String? = null,
    val phoneVerified: Boolean = false,
    val kycStatus: String = "none",
    val joinedAt: String? = null,
    /** Platform-moderator powers; null when absent. */
    val staffPowers: PlatformModeratorPowers? = null,
    val guest: Boolean = false,
    /** Profile links; null when absent. */
    val socials: ProfileSocialsDto? = null,
    val socialsEditable: Boolean = false,
)
