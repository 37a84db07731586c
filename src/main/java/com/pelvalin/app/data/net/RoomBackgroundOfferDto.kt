/*
 * Serializable offer of a diamond price and day count, defaulting to 60,000 and 3 when absent.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class RoomBackgroundOfferDto(
    val priceDiamond: Long = 60_000,
    val days: Int = 3,
)
