package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * One user's grab of a packet: who grabbed it, the grabbed [amount] and when.
 */
@Serializable
data class PacketGrabDto(
    val userId: Long,
    val displayName: String,
    val avatarUrl: String? = null,
    val amount: Long = 0,
    val createdAt: String = "",
)
