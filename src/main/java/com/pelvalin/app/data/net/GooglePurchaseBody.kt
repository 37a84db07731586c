/*
 * Holds a product id and a purchase token as one kotlinx-serializable value.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable data class GooglePurchaseBody(val productId: String, val purchaseToken: String)
