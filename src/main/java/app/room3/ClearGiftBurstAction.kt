/*
 * Shows a gift burst in the UI state and clears it about 2.6 seconds later.
 */
package app.room3

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal class ClearGiftBurstAction(private val viewModel: RoomViewModel, private val burst: GiftBurst) {
    suspend operator fun invoke() {
        viewModel.uiState.update { state ->
            state.copy(giftEffect = this@ClearGiftBurstAction.burst)
        }
        delay(2600L)
        viewModel.uiState.update { state ->
            if (state.giftEffect?.id == this@ClearGiftBurstAction.burst.id) {
                state.copy(giftEffect = null as GiftBurst?)
            } else {
                state
            }
        }
    }
}
