/*
 * Serializable moment list with an optional nextBeforeId that decodes as null when absent.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class MomentFeedResponse(
    val items: List<MomentDto> = emptyList(),
    val nextBeforeId: Long? = null,
)
