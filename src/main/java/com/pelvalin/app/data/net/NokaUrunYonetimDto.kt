/*
 * Serializable record for one item, carrying its price in diamonds, rental days, standing and
 * sitting image URLs, sort order and renter count.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Every field except id has a default, so decoding accepts input that omits them, while a missing
 * id fails.
 */
@Serializable
data class NokaUrunYonetimDto(
    val id: Long,
    val kind: String = "karakter",
    val code: String = "",
    val name: String = "",
    val gender: String = "kiz",
    val priceDiamond: Long = 0,
    val rentDays: Int = 7,
    val vip: Boolean = false,
    val standingUrl: String? = null,
    val sittingUrl: String? = null,
    val sortOrder: Int = 0,
    val isActive: Boolean = true,
    val renters: Int = 0
)
