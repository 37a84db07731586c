package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * State of the bot service: when it was last seen, whether it is
 * connected, which config version it applied, and how many accounts are
 * ready and bots connected.
 */
@Serializable
data class AdminBotService(
    val seenAt: String? = null,
    val connected: Boolean = false,
    val appliedVersion: String? = null,
    val applied: Boolean = false,
    val readyAccounts: Int = 0,
    val connectedBots: Int = 0,
)
