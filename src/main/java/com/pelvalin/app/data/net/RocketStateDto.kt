/*
 * Serializable snapshot of a room's rocket progress for one day, with its level list and optional
 * next level.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class RocketStateDto(
    val roomId: Long = 0,
    val day: String = "",
    val points: Long = 0,
    val levelDone: Int = 0,
    val maxLevel: Int = 6,
    val next: RocketLevelDto? = null,
    val levels: List<RocketLevelDto> = emptyList(),
    val resetsAt: String = "",
    val serverTime: String = "",
)
