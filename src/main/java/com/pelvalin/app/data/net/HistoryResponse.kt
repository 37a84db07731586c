/*
 * Carries HistoryItem entries and nextCursor; absent keys decode as an empty list and null.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class HistoryResponse(
    val items: List<HistoryItem> = emptyList(),
    val nextCursor: String? = null
)
