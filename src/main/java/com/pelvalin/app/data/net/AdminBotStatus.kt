package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Bot counters: rooms with live bots, bots in rooms, and bots seated.
 */
@Serializable
data class AdminBotStatus(
    val liveBotRooms: Int = 0,
    val botsInRooms: Int = 0,
    val seatedBots: Int = 0,
)
