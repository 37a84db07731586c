/*
 * Serializable event describing an announced rocket: its source room, level, vault total, slots
 * and optional lobby rain.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding tolerates any missing key; burstAt and rainStartsAt stay
 * unparsed strings.
 */
@Serializable
data class RocketAnnouncedEvent(
    val roomId: Long = 0L,
    val sourceRoomId: Long = 0L,
    val sourcePublicRoomId: Long? = null,
    val sourceTitle: String = "",
    val level: Int = 0,
    val vaultTotal: Long = 0L,
    val slots: Int = 0,
    val burstAt: String? = null,
    val lobbyRain: Boolean = false,
    val rainTotal: Long = 0L,
    val rainStartsAt: String? = null,
    val tarzland: Boolean = false,
    val currency: String = "DIAMOND",
    val ownerName: String = "",
)
