/*
 * Refreshes the wallet view model by loading the wallet, the history and the withdrawal config
 * concurrently. It then merges them in one state update. A failed part keeps its previous value,
 * while the loading and refreshing flags are cleared.
 */
package app.ui.rows

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update

suspend fun CoroutineScope.walletRefreshJob(viewModel: RewardViewModel) {
    val walletJob    = async { walletLoader(viewModel) }
    val historyJob   = async { viewModel.LoadWalletHistory() }
    val withdrawConfigJob = async { viewModel.LoadWithdrawalConfig() }

    // Awaiting after all three are started lets the requests overlap instead of running one after
    // another.
    val walletResult   = walletJob.await()
    val historyResult  = historyJob.await()
    val configResult   = withdrawConfigJob.await()

    // A loaded wallet copies its diamond field into the app state's myUserId.
    walletResult.getOrNull()?.let { dto ->
        viewModel.api.myUserId.value = dto.diamond
    }

    viewModel.mutableState.update { current ->
        current.copy(
            refreshing = false,
            loading    = false,
            wallet     = walletResult.getOrNull() ?: current.wallet,
            history    = historyResult.getOrNull()?.items ?: current.history,
            error      = (walletResult.exceptionOrNull() ?: historyResult.exceptionOrNull())?.let(ApiErrors::userMessage),
            withdrawConfig = configResult.getOrNull() ?: current.withdrawConfig
        )
    }
}
