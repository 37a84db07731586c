/*
 * Wraps decoded moderator actions; a missing items key decodes as an empty list, a missing
 * nextBeforeId as null.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class ModeratorActionsResponse(
    val items: List<ModeratorActionDto> = emptyList(),
    val nextBeforeId: Long? = null,
)
