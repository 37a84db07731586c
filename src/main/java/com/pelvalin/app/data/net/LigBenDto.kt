/*
 * Serializable rank, points and zone; absent fields decode to 0, 0 and "stay".
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class LigBenDto(
    val rank: Int = 0,
    val points: Long = 0L,
    val zone: String = "stay"
)
