package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * A diamond package of the wallet store. sku is the store's product id and key the package's own
 * id; firstBonus is the extra paid once on the first purchase.
 */
@Serializable
data class ProductDto(
    val oldPrice: String? = null,
    val sku: String,
    val bonus: Long = 0,
    val key: String = "",
    val firstBonus: Long = 0,
    val price: String = "",
    val currency: String = "",
) {
    val productId: String get() = sku
    val id: String get() = key
}
