/*
 * Serializable list of conversations with an optional nextCursor, where missing items decode as
 * empty.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class DmConversationsResponse(
    val items: List<DmConversation> = emptyList(),
    val nextCursor: String? = null,
)
