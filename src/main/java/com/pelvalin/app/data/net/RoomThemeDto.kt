/*
 * Serializable room theme pairing a code with an integer level.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so JSON missing either key fails to decode.
 */
@Serializable
data class RoomThemeDto(
    val code: String,
    val level: Int
)
