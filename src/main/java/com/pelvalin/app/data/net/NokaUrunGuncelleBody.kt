package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Kısmi güncelleme; null alanlar gönderilmez.
 */
@Serializable
data class NokaUrunGuncelleBody(
    val name: String? = null,
    val gender: String? = null,
    val priceDiamond: Long? = null,
    val rentDays: Int? = null,
    val vip: Boolean? = null,
    val isActive: Boolean? = null,
)
