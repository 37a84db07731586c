/*
 * Requests withdrawal config and the latest 20 withdrawals at the same time, then merges both into
 * the request view model's state in one update.
 */
package app.dealer

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update

internal suspend fun CoroutineScope.loadExchangeData(viewModel: RequestViewModel) {
    val configCall = async { ApiErrors.executeRequest { viewModel.repository.withdrawalConfig() } }
    val historyCall = async {
        ApiErrors.executeRequest { viewModel.repository.withdrawals(20) }
    }
    // A failed call keeps the config or history already held instead of blanking it.
    val config = configCall.await().getOrNull()
    viewModel.mutableState.update {
        it.copy(
            loading = false,
            config = config ?: it.config,
            history = historyCall.await().getOrNull()?.items ?: it.history,
            message = configCall.await().exceptionOrNull()?.let(ApiErrors::userMessage),
        )
    }
}
