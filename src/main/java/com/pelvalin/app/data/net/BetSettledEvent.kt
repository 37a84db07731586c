/*
 * Serializable round-settlement event; missing fields decode as null bet, zero payout and paid
 * true.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class BetSettledEvent(
    val roundId: Long,
    val bet: JsonElement? = null,
    val payout: Long = 0,
    val paid: Boolean = true,
)
