/*
 * Bundles user and host LevelInfo, an optional curve and a ladder; missing fields decode to
 * defaults.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class LevelsDto(
    val user: LevelInfo = LevelInfo(),
    val host: LevelInfo = LevelInfo(),
    val curve: LevelsCurveDto? = null,
    val ladder: List<Long> = emptyList()
)
