package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Son biten el ile ilgili sunucu meta verisi.
 */
@Serializable
data class OkeyLastFinish(
    val winnerSeat: Int? = null,
    val finish: String = "normal",
    val points: Int = 0,
    val rack: List<Int> = emptyList(),
    val finishTile: Int? = null,
)
