package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** Adjust 回执 { kind, level, points }。 */
@Serializable
data class AdminLevelAdjustResponse(
    val kind: String = "",
    val level: Int = 0,
    val points: Long = 0,
)
