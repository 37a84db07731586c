/*
 * Serializable body with a required reason and an optional currency that defaults to null.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class WalletFreezeBody(
    val reason: String,
    val currency: String? = null,
)
