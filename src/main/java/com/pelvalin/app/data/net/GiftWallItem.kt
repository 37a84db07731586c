/*
 * Holds one serializable gift entry with its count and diamond total; every field has a default,
 * so a missing JSON key decodes to zero or empty.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class GiftWallItem(
    val giftId: Int = 0,
    val code: String = "",
    val nameTr: String = "",
    val iconUrl: String = "",
    val count: Int = 0,
    val diamonds: Long = 0,
    val lastAt: String = "",
)
