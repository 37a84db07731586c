/*
 * Serializable settings with defaults, so fields missing from decoded JSON take these values;
 * startedAt alone may be null.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class BotBegeniAyarDto(
    val enabled: Boolean = true,
    val min: Int = 8,
    val max: Int = 18,
    val minSaat: Int = 1,
    val maxSaat: Int = 3,
    val startedAt: String? = null,
    val bots: Int = 0,
    val last24h: Int = 0,
)
