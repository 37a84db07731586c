/*
 * Holds one follower record decoded by kotlinx.serialization; only userId is required, and any
 * other missing field takes its default.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class RoomFollower(
    val userId: Long,
    val displayName: String = "",
    val avatarUrl: String? = null,
    val inRoom: Boolean = false,
    val followedAt: String = "",
)
