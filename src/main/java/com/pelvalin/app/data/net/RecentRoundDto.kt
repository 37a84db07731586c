/*
 * Holds one recent round decoded with kotlinx.serialization; a missing roundNo becomes 0, and a
 * missing outcome or multiplierBp becomes null.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class RecentRoundDto(
    val roundId: Long,
    val roundNo: Long = 0,
    val status: String,
    val outcome: String? = null,
    val multiplierBp: Int? = null,
)
