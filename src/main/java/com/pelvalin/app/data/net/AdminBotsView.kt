package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Server snapshot of the bot simulator. Every field has a default so a
 * partial payload still deserializes instead of throwing.
 */
@Serializable
data class AdminBotsView(
    val config: AdminBotConfig = AdminBotConfig(),
    val version: String = "0",
    val updatedAt: String? = null,
    val limits: AdminBotLimits = AdminBotLimits(),
    val status: AdminBotStatus = AdminBotStatus(),
    val service: AdminBotService = AdminBotService(),
    val dispatches: List<BotDispatchDto> = emptyList(),
)
