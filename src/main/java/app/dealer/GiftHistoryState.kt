package app.dealer

import com.pelvalin.app.data.net.GiftHistoryItemDto

/**
 * Null items is a different state from an empty list; direction defaults to "received".
 */
data class GiftHistoryState(
    val direction: String = "received",
    val items: List<GiftHistoryItemDto>? = null,
    val cursor: String? = null,
    val loadingMore: Boolean = false
)
