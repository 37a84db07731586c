package app.dealer

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.pelvalin.app.data.net.DealerPublicDto
import com.pelvalin.app.data.net.DealerRecipientDto
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Click handler that starts a transfer; index picks the recipient or the public dealer as target.
class DealerActionLambda(
    private val viewModel: DiamondGiftViewModel,
    private val dealerId: Long,
    private val keyState: MutableState<String>,
    private val onDone: () -> Unit,
    private val index: Int
) : () -> Unit {

    override fun invoke() {
        // Index 0 sends to the state's recipient through sendGold; any other index sends to the
        // public dealer through sendDealerGold.
        when (index) {
            0 -> {
                // The key is read at click time, so the latest typed value is used.
                val key: String = keyState.value
                val state = viewModel.mutableState
                val recipient: DealerRecipientDto? = state.value.recipient
                // Ignore the action while a transfer is already running.
                if (recipient != null && !state.value.busy) {
                    // The flag is set synchronously before launching, so a second tap before the
                    // coroutine starts is already rejected; the previous error is cleared for this
                    // attempt.
                    state.update { it.copy(busy = true, error = null) }
                    viewModel.viewModelScope.launch {
                        sendDealerGoldResult(viewModel, recipient, dealerId, key) { onDone() }
                    }
                }
            }
            else -> {
                val key: String = keyState.value
                val state = viewModel.mutableState
                val dealer: DealerPublicDto? = state.value.dealerPick
                // Ignore the action while a transfer is already running.
                if (dealer != null && !state.value.busy) {
                    state.update { it.copy(busy = true, error = null) }
                    viewModel.viewModelScope.launch {
                        GoldTransferSuspend(viewModel, dealer, dealerId, key) { onDone() }
                    }
                }
            }
        }
    }

}
