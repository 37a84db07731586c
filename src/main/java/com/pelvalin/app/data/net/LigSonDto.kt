/*
 * Serializable record held in LigDto.last, with week, tier, rank, points and jetons.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * A missing move decodes to "stay" and tier to 1.
 */
@Serializable
public data class LigSonDto(
    val week: String = "",
    val tier: Int = 1,
    val rank: Int = 0,
    val points: Long = 0,
    val jetons: Long = 0,
    val move: String = "stay"
)
