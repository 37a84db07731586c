/*
 * Serializable moderator list; a payload missing either key decodes to an empty list and a max of
 * 20.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class ModeratorsResponse(
    val items: List<ModeratorItem> = emptyList(),
    val max: Int = 20,
)
