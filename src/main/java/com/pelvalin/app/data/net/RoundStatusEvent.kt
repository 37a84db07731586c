/*
 * Round status payload in which only roundId must be present, while every other field defaults to
 * null.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class RoundStatusEvent(
    val gameCode: String? = null,
    val roundId: Long,
    val outcome: String? = null,
    val multiplierBp: Int? = null,
)
