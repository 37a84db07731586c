/*
 * Wraps the per-author story entries; an absent users field decodes as an empty list.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class StoriesResponse(
    val users: List<StoryUserDto> = emptyList(),
)
