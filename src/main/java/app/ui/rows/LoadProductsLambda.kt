/*
 * The first update publishes the product list and any request error, so the UI leaves loading
 * before billing is queried; a second update adds store prices and billing readiness.
 */
package app.ui.rows

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update

// Loads the products, then their store prices once billing is connected.
internal suspend fun loadProducts(holder: StateViewModel) {
    val result =
        ApiErrors.executeRequest {
            holder.repository.api.products("android")
        }
    // A failed request yields an empty product list.
    val products = result.getOrNull() ?: emptyList()
    holder.uiStateFlow.update { state ->
        state.copy(
            loading = false,
            products = products,
            message = result.exceptionOrNull()?.let(ApiErrors::userMessage),
        )
    }
    // Any exception while connecting counts as billing not ready.
    val billingReady = runCatching { holder.repository.profileProvider.value.awaitConnection() }.getOrDefault(false)
    val prices = if (billingReady) {
        runCatching {
            holder.repository.profileProvider.value.queryProductDetails(products.map { product -> product.productId })
        }
            .getOrDefault(emptyMap())
    } else emptyMap()
    // Prices stay empty when billing is not ready or the details query throws.
    holder.uiStateFlow.update { state -> state.copy(playPrices = prices, billingReady = billingReady) }
}
