/*
 * Serializable level-curve settings; any field absent from decoded input takes the default shown
 * here.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class LevelsCurveDto(
    val mode: String = "doubling",
    val base: Long = 5000L,
    val levels: Int = 40,
    val maxPoints: Long = 0L,
    val exponent: Double = 0.0
)
