/*
 * Pairs an optional rank with a diamond count; both fall back to defaults when absent.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class RoomRankSpotDto(
    val rank: Int? = null,
    val diamonds: Long = 0,
)
