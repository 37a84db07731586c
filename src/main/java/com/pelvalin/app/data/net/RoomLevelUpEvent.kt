/*
 * A room level-up payload for kotlinx serialization.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a payload with missing keys still decodes, and level falls back to
 * 1.
 */
@Serializable
data class RoomLevelUpEvent(
    val roomId: Long = 0,
    val level: Int = 1,
    val unlockedSeats: Int = 0,
    val xp: Long = 0,
)
