/*
 * Sends gold from the dealer to a chosen recipient and records the outcome in state. On success it
 * clears the recipient, sets a confirmation text, refreshes balances, reloads transfers in the
 * background and then calls the callback. On failure it clears busy and sets an error.
 */
package app.dealer

import androidx.lifecycle.viewModelScope
import app.feature.formatGroupedNumber
import com.pelvalin.app.data.net.DealerRecipientDto
import com.pelvalin.app.data.net.DealerSendBody
import com.pelvalin.app.data.net.executeRequest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend fun sendDealerGoldResult(
    viewModel: DiamondGiftViewModel,
    recipient: DealerRecipientDto,
    goldAmount: Long,
    message: String,
    onDealerSendSuccess: () -> Unit
) {
    executeRequest { viewModel.repository.api.dealerSend(DealerSendBody(recipient.userId, goldAmount, message)) }
        .onSuccess {
            viewModel.mutableState.update {
                it.copy(
                    busy = false,
                    done = "${recipient.displayName} kişisine ${formatGroupedNumber(goldAmount)} elmas gönderildi",
                    recipient = null
                )
            }
            viewModel.repository.refreshBalances()
            // This reload is launched rather than awaited, so the callback does not wait for it.
            viewModel.viewModelScope.launch { loadDealerTransfers(viewModel) }
            onDealerSendSuccess()
        }
        .onFailure { error ->
            viewModel.mutableState.update { it.copy(busy = false, error = DiamondGiftViewModel.toErrorMessage(viewModel, error)) }
        }
}
