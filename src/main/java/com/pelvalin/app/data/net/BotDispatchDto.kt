package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Snapshot of one bot-dispatch run.
 */
@Serializable
data class BotDispatchDto(
    val id: Long,
    val roomId: Long,
    val publicRoomId: Long = 0,
    val title: String = "",
    val ownerName: String = "",
    val count: Int = 0,
    val seated: Int = 0,
    val chat: Int = 0,
    val botsInRoom: Int = 0,
    val seatedInRoom: Int? = null,
    val createdAt: String = "",
    val endsAt: String? = null,
)
