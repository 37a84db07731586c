package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * One row in the user-search response.
 */
@Serializable
data class SearchUserDto(
    val userId: Long,
    val publicUid: Long = 0L,
    val displayName: String,
    val avatarUrl: String? = null,
    val isHost: Boolean = false,
    val specialId: Int? = null,
    val userLevel: Int = 0,
    val hostLevel: Int = 0,
    val isFollowing: Boolean = false,
    val liveRoomId: Long? = null,
)
