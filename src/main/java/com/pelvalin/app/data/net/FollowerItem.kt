/*
 * Serializable follower entry; only userId and displayName are required, and the other fields take
 * their defaults when absent.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class FollowerItem(
    val userId: Long,
    val displayName: String,
    val avatarUrl: String? = null,
    val isHost: Boolean = false,
    val liveRoomId: Long? = null,
    val since: String? = null,
)
