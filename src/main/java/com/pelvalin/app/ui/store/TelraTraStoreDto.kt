package com.pelvalin.app.ui.store

import kotlinx.serialization.Serializable

/** Özel ID mağazası: numaralar, fiyatlar, kiralama süresi ve kullanıcının kendi numarası. */
@Serializable
internal data class TelraTraStoreDto(
    val items: List<TelraTraItem> = emptyList(),
    val priceDiamonds: Long = 0,
    val priceJetons: Long? = null,
    val rentalDays: Int = 0,
    val mineNumber: Int? = null,
    val mineUntil: String? = null
)
