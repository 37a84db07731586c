package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Oyuncunun evcil hayvanı.
 */
@Serializable
data class NokaOyuncuEvcilDto(
    val code: String,
    val standingUrl: String? = null,
    val name: String = "",
)
