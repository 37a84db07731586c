package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Public profile payload for someone else viewing a user.
 *
 * Every field except `id` and `displayName` has a default, so the server
 * may omit it without breaking the parse.
 */
@Serializable
data class PublicUserDto(
    val id: Long,
    val publicUid: Long = 0,
    val displayName: String,
    val avatarUrl: String? = null,
    val coverUrl: String? = null,
    val extraPhotos: List<String> = emptyList(),
    val bio: String? = null,
    val isHost: Boolean = false,
    val specialId: Int? = null,
    val staffRole: String? = null,
    val gender: String = "unknown",
    val verified: Boolean = false,
    val followerCount: Int = 0,
    val followingCount: Int = 0,
    val isFollowing: Boolean = false,
    val isBlocked: Boolean = false,
    val userLevel: Int = 0,
    val hostLevel: Int = 0,
    val liveRoomId: Long? = null,
    val inRoomId: Long? = null,
    val presence: String = "offline",
    val lastSeenAt: String? = null,
    val interests: List<String> = emptyList(),
    val vipTier: Int = 0,
    val countryCode: String = "",
    val frame: String? = null,
    val family: FamilyTagDto? = null,
    val agency: AgencyTagDto? = null,
    val age: Int? = null,
    val cpPartner: CardDto? = null,
    val joinedAt: String? = null,
    /** Outbound social links. */
    val socials: ProfileSocialsDto? = null,
)
