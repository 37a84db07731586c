package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** Presence of a user in a room, with optional VIP tier and entrance. */
@Serializable
data class RoomPresenceEvent(
    val roomId: Long,
    val userId: Long,
    val vipTier: Int = 0,
    val entrance: String? = null,
)
