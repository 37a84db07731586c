/*
 * Badge state bundling race settings, two rank spots, a pool and a level.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding succeeds when keys are absent.
 */
@Serializable
data class RoomRankBadgeDto(
    val raceEnabled: Boolean = true,
    val windowHours: Int = 6,
    val hour: RoomRankSpotDto = RoomRankSpotDto(),
    val six: RoomRankSpotDto = RoomRankSpotDto(),
    val pool: RoomRankBadgePoolDto = RoomRankBadgePoolDto(),
    val level: OdaLevelDto = OdaLevelDto(),
)
