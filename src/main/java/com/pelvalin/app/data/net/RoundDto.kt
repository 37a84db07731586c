/*
 * Serializable round record in which only roundId and status are required; the other fields fall
 * back to their defaults when missing from the input.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class RoundDto(
    val roundId: Long,
    val roundNo: Long = 0,
    val status: String,
    val closesAt: String? = null,
    val serverSeedHash: String = "",
    val prizes: List<PrizeDto> = emptyList(),
)
