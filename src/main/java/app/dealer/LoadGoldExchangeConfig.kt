/*
 * Loads the gold exchange config into state, then starts background loads for the dealer section
 * when one is present.
 */
package app.dealer

import androidx.lifecycle.viewModelScope
import com.pelvalin.app.data.net.executeRequest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend fun loadGoldExchangeConfig(viewModel: DiamondGiftViewModel) {
    executeRequest { viewModel.repository.api.goldExchangeConfig() }.getOrNull()?.let { cfg ->
        viewModel.mutableState.update { it.copy(config = cfg) }
        // Transfers load only when the dealer can send; each launch runs separately and is not
        // awaited.
        if (cfg.dealer?.canSend == true) viewModel.viewModelScope.launch { loadDealerTransfers(viewModel) }
        // Every dealer gets its incoming list, whether or not it can send, and a failed request
        // leaves state unchanged.
        if (cfg.dealer != null) viewModel.viewModelScope.launch {
            executeRequest { viewModel.repository.api.dealerIncoming() }.getOrNull()?.let { inc ->
                viewModel.mutableState.update { it.copy(incoming = inc.items) }
            }
        }
    }
}
