/*
 * Serializable payload where only roundId is required; gameCode and closesAt default to null.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class RoundOpenEvent(
    val gameCode: String? = null,
    val roundId: Long,
    val closesAt: String? = null,
)
