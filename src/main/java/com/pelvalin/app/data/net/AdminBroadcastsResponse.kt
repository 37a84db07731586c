/*
 * Wraps a list of broadcasts; a missing items key decodes as an empty list.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class AdminBroadcastsResponse(
    val items: List<AdminBroadcastDto> = emptyList(),
)
