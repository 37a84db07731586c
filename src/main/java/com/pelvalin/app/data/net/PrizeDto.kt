package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * One prize slot of a game. Only code is required; a zero amount is an empty slot.
 */
@Serializable
data class PrizeDto(
    val id: String = "",
    val code: String,
    val label: String = "",
    val amount: Int = 0,
    val weight: Int = 1,
    val count: Int = 1,
)
