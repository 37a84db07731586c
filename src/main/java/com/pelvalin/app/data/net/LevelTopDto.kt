/*
 * Two user lists, popularity and wealth, each empty when absent from decoded data.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class LevelTopDto(
    val popularity: List<LevelTopUserDto> = emptyList(),
    val wealth: List<LevelTopUserDto> = emptyList(),
)
