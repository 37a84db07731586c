/*
 * Serializable payload holding a kind, name, gender, diamond price, rental days, VIP flag and
 * standing and sitting URLs.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Omitted rentDays becomes 7 and omitted sittingUrl becomes null, both when constructing and when
 * decoding.
 */
@Serializable
data class NokaUrunEkleBody(
    val kind: String,
    val name: String,
    val gender: String,
    val priceDiamond: Long,
    val rentDays: Int = 7,
    val vip: Boolean,
    val standingUrl: String,
    val sittingUrl: String? = null,
)
