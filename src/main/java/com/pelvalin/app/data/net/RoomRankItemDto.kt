/*
 * Serializable room ranking row carrying room, owner and diamond totals.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Absent fields decode to zero, empty or false; coverUrl, ownerAvatar and estimatedGold default to
 * null.
 */
@Serializable
data class RoomRankItemDto(
    val rank: Int = 0,
    val roomId: Long = 0,
    val publicRoomId: Long = 0,
    val title: String = "",
    val coverUrl: String? = null,
    val ownerUserId: Long = 0,
    val ownerName: String = "",
    val ownerAvatar: String? = null,
    val diamonds: Long = 0,
    val live: Boolean = false,
    val estimatedGold: Long? = null
)
