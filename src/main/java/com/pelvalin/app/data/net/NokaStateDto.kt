package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Nokalar anlık durumu.
 */
@Serializable data class NokaStateDto(
    val active: Boolean = false,
    val scene: String = "lounge",
    val players: List<NokaPlayerDto> = emptyList(),
)
