/*
 * Models one wallet's currency, balance and frozen flag, each defaulting when absent.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class AdminWalletState(
    val currency: String = "",
    val balance: Long = 0,
    val frozen: Boolean = false,
)
