package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** One viewer in the room-viewers list. */
@Serializable
data class RoomViewerDto(
    val userId: Long,
    val displayName: String,
    val avatarUrl: String? = null,
    val userLevel: Int = 1,
    val role: String = "audience",
    val seatIndex: Int? = null,
    val isModerator: Boolean = false,
    val isFollowing: Boolean = false,
    val diamondsSent: Long = 0,
    val joinedAt: String? = null,
    val vipTier: Int = 0,
    val frame: String? = null,
    val familyTag: String? = null,
    val invisible: Boolean = false,
)
