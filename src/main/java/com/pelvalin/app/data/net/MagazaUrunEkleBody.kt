package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** A new store product as the admin's add form fills it; a null code or image lets the server choose, stock -1 is unlimited. */
@Serializable
data class MagazaUrunEkleBody(
    val kod: String? = null,
    val ad: String,
    val fiyat: String,
    val gorsel: String? = null,
    val etiket: String,
    val stok: Long = -1,
    val durumu: String? = null,
    val rozetler: String? = null,
)
