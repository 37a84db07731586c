package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Bot limits reported by the server. Every field has a default that is
 * used when the server leaves it out.
 */
@Serializable
data class AdminBotLimits(
    val maxTotal: Int = 120,
    val maxHosts: Int = 20,
    val maxRoomBots: Int = 100,
    val maxSeatedPerRoom: Int = 5,
    val chatSecondsMin: Int = 30,
    val chatSecondsMax: Int = 900,
)
