/*
 * Serializable ban record linking a room and a user; expiresAt is null when missing.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class RoomBanDto(
    val roomId: Long,
    val userId: Long,
    val expiresAt: String? = null,
)
