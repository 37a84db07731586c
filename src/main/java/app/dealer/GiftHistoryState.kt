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
) {
    companion object {
        /** The copy the Java callers make: a set bit in [mask] keeps that field of [state], in declaration order. */
        @JvmStatic
        fun copy(state: GiftHistoryState, direction: String?, items: List<GiftHistoryItemDto>?, cursor: String?, loadingMore: Boolean, mask: Int) =
            GiftHistoryState(
                if (mask and 1 != 0) state.direction else direction!!,
                if (mask and 2 != 0) state.items else items,
                if (mask and 4 != 0) state.cursor else cursor,
                if (mask and 8 != 0) state.loadingMore else loadingMore,
            )
    }
}
