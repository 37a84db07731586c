/*
 * Serializable totals whose defaults let absent fields decode as zero.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class AdminPurchasesTotals(
    val orders: Int = 0,
    val refunded: Int = 0,
    val amountTry: String = "0",
)
