/*
 * Holds one page of gift history; missing fields decode as an empty list or null.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class GiftHistoryResponse(
    val items: List<GiftHistoryItem> = emptyList(),
    val nextCursor: String? = null,
)
