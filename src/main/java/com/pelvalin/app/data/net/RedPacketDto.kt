/*
 * Holds one red packet posted in a room, together with its sender and grabs, as decoded with
 * kotlinx.serialization.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Only id, roomId, sender, total and count must be present; any other missing field takes its
 * default, so createdAt and expiresAt can be empty strings.
 */
@Serializable
data class RedPacketDto(
    val id: Long,
    val roomId: Long,
    val sender: CardDto,
    val total: Long,
    val count: Int,
    val remainingCount: Int = 0,
    val message: String? = null,
    val status: String = "open",
    val createdAt: String = "",
    val expiresAt: String = "",
    val myAmount: Long? = null,
    val grabs: List<PacketGrabDto>? = null,
    val kind: String = "random",
    val burstAt: String? = null,
    val claimUntil: String? = null,
    val shareAmount: Long? = null,
    val durationMinutes: Int? = null,
    val slots: Int? = null,
    val serverTime: String? = null,
)
