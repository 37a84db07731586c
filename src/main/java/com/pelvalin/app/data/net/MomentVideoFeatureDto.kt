package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Moment video upload config.
 */
@Serializable
data class MomentVideoFeatureDto(
    val enabled: Boolean = false,
    val maxSeconds: Int = 7,
    val maxBytes: Long = 6 * 1024 * 1024,
    val ttlDays: Int = 15,
    val dailyLimit: Int = 2,
)
