/*
 * Describes one user record for kotlinx.serialization, which decodes it from and encodes it to a
 * format such as JSON; any key missing from the input takes the default declared below.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * userId and displayName have no defaults, so decoding fails without them.
 */
@Serializable
data class PlanetUserDto(
    val userId: Long,
    val publicUid: Long = 0,
    val displayName: String,
    val avatarUrl: String? = null,
    val gender: String = "unknown",
    val age: Int? = null,
    val countryCode: String = "TR",
    val userLevel: Int = 1,
    val isHost: Boolean = false,
    val isFollowing: Boolean = false,
    val presence: String = "offline",
    val liveRoomId: Long? = null,
    val inRoomId: Long? = null,
    val lastSeenAt: String? = null,
    val interests: List<String> = emptyList(),
    val commonInterests: List<String> = emptyList(),
    val compatibility: Int = 0
)
