/*
 * Immutable state: products, store details keyed by string, nullable billing readiness, a buying
 * key, and a message.
 */
package app.ui.rows

import com.android.billingclient.api.ProductDetails
import com.pelvalin.app.data.net.ProductDto

data class RechargeState(
    val loading: Boolean,
    val products: List<ProductDto>,
    val playPrices: Map<String, ProductDetails>,
    val billingReady: Boolean?,
    val buying: String?,
    val message: String?,
)
