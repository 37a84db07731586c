/*
 * One serializable page of bet history; an absent items list or nextCursor decodes to its default.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable data class GameHistoryResponse(
    val items: List<GameHistoryItem> = emptyList(), val nextCursor: String? = null,
)
