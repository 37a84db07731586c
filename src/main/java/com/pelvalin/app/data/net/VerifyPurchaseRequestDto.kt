package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * A store purchase sent for verification; orderId is null when the store gave none.
 */
@Serializable
data class VerifyPurchaseRequestDto(
    val platform: String,
    val productId: String,
    val purchaseToken: String,
    val orderId: String? = null,
)
