/*
 * Serializable wallet update with a currency, a Long balance and an optional reason that defaults
 * to null.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class WalletUpdatedEvent(
    val currency: String,
    val balance: Long,
    val reason: String? = null,
)
