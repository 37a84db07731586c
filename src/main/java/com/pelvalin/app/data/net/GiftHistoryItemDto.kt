package com.pelvalin.app.data.net

/** A gift history row, under the name the gift history state uses. */
typealias GiftHistoryItemDto = GiftHistoryItem
