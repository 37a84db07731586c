/*
 * Serializable choices of pool values and window hours, with defaults when absent.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class RoomRaceOptionsDto(
    val poolBp: List<Int> = listOf(300, 600, 1000, 1500),
    val windowHours: List<Int> = listOf(1, 2, 4, 6, 8),
)
