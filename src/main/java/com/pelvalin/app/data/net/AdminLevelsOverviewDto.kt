package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/** 等级概览响应 DTO。 */
@Serializable
data class AdminLevelsOverviewDto(
    val epoch: JsonElement? = null,
    val curve: LevelsCurveDto = LevelsCurveDto(),
    val samples: List<LevelSampleDto> = emptyList(),
    val top: LevelTopDto = LevelTopDto(),
)
