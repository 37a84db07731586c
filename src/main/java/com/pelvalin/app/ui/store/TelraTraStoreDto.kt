package com.pelvalin.app.ui.store

import kotlinx.serialization.Serializable

/** Özel ID mağazası: numaralar, kiralama süresi, fiyatlar ve kullanıcının kendi numarası. */
@Serializable
internal data class TelraTraStoreDto(
    val items: List<TelraTraItem> = emptyList(),
    val rentalDays: Int = 0,
    val priceDiamonds: Long = 0,
    val priceJetons: Long? = null,
    val mineNumber: Int? = null,
    val mineUntil: String? = null
)
