/*
 * Serializable bet and loss totals as Longs, each zero when absent.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class TodayUsage(
    val bet: Long = 0L,
    val loss: Long = 0L,
)
