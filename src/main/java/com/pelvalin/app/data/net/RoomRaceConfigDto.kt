package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Room race configuration.
 */
@Serializable
data class RoomRaceConfigDto(
    val enabled: Boolean = true,
    /** Pool share in basis points (1000 = 10%). */
    val poolBp: Int = 1000,
    val windowHours: Int = 6,
    val winners: Int = 3,
    val options: RoomRaceOptionsDto = RoomRaceOptionsDto(),
    val pool: RoomRankPoolDto? = null,
)
