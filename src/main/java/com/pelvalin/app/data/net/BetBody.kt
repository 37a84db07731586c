/*
 * Serializable payload for a bet on one round, carrying an idempotency key.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class BetBody(val roundId: Long, val optionKey: String, val amount: Long, val idempotencyKey: String)
