package app.admin

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.CoroutineScope

/** Bayi yönetimi + altın kuru ayrı ayrı yüklenir: birinin hatası diğerini boğmasın. */
class RefreshDealersCoroutine(
    private val viewModel: AdminViewModel,
) : suspend (CoroutineScope) -> Unit {

    /** Bayi yönetimi + altın kuru ayrı ayrı yüklenir: birinin hatası diğerini boğmasın. */
    override suspend fun invoke(scope: CoroutineScope) {
        // The two requests run one after the other. A failure in either keeps that field's
        // previous value.
        val dealers = ApiErrors.executeRequest { FetchDealersAction(viewModel)() }
        val gold = ApiErrors.executeRequest(GoldExchangeAction(viewModel))
        val uiState = viewModel.uiState
        // Both results are merged in one compareAndSet retry, so neither write is lost.
        while (true) {
            val prev = uiState.value
            val step = prev.copy(
                dealers = dealers.getOrNull() ?: prev.dealers,
                goldExchange = gold.getOrNull() ?: prev.goldExchange,
            )
            if (uiState.compareAndSet(prev, step)) break
        }
    }
}
