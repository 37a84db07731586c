/*
 * Pending daily bet and loss limits, each optional, with a required effectiveAt string.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class PendingLimits(
    val dailyBetLimit: Long? = null,
    val dailyLossLimit: Long? = null,
    val effectiveAt: String,
)
