/*
 * Serializable followed-account entry, shaped like FollowerItem but without the since field.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class FollowingItem(
    val userId: Long,
    val displayName: String,
    val avatarUrl: String? = null,
    val isHost: Boolean = false,
    val liveRoomId: Long? = null,
)
