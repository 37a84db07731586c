package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** Bir paylasan kullanicinin hikaye halkasi. */
@Serializable
data class StoryUserDto(
    val author: CardDto,
    val items: List<MomentDto> = emptyList(),
)
