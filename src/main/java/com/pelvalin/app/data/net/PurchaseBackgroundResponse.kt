/*
 * Serializable result whose fields all have defaults, so missing keys decode as an empty string,
 * zero, or three days.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class PurchaseBackgroundResponse(
    val backgroundExpiresAt: String = "",
    val balance: Long = 0,
    val priceDiamond: Long = 0,
    val days: Int = 3,
)
