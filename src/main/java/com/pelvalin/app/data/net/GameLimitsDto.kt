/*
 * Serializable bet and loss limits, pending changes, block flags and today's usage; absent keys
 * decode as null, false or TodayUsage().
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class GameLimitsDto(
    val dailyBetLimit: Long? = null,
    val dailyLossLimit: Long? = null,
    val pending: PendingLimits? = null,
    val blockedUntil: String? = null,
    val selfExcluded: Boolean = false,
    val blocked: Boolean = false,
    val today: TodayUsage = TodayUsage(),
)
