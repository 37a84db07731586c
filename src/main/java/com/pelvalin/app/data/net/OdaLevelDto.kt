package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** Level with its {total, current, next} progress values. */
@Serializable
data class OdaLevelDto(
    val level: Int = 0,
    val total: Long = 0,
    val current: Long = 0,
    val next: Long = 0,
)
