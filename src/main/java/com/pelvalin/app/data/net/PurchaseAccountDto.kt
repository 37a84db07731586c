/*
 * Serializable wrapper that holds one required accountToken string with no default.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class PurchaseAccountDto(val accountToken: String)
