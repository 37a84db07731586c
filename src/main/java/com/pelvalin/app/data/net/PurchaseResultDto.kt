/*
 * Serializable purchase result; missing diamonds, balance or replayed fields decode as zero or
 * false.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class PurchaseResultDto(
    val orderId: Long,
    val status: String,
    val diamonds: Long = 0,
    val balance: Long = 0,
    val replayed: Boolean = false
)
