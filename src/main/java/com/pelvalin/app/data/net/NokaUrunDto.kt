package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Nokalar ürünü.
 */
@Serializable data class NokaUrunDto(
    val id: Long,
    val kind: String = "karakter",
    val code: String,
    val name: String = "",
    val gender: String = "kiz",
    val priceDiamond: Long = 0L,
    val rentDays: Int = 7,
    val vip: Boolean = false,
    val standingUrl: String? = null,
    val sittingUrl: String? = null,
)
