/*
 * Shows a big gift burst in the room's UI state for duration milliseconds, then removes it.
 */
package app.room3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

private class SeatRemovalCall(
    private val viewModel: RoomViewModel,
    private val duration: Int,
    private val burst: GiftBurst,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState.update { state: RoomUiState ->
            state.copy(bigGift = burst)
        }
        kotlinx.coroutines.delay(duration.toLong())
        // Cleared only if the shown burst still has this id, so a newer burst set during the wait
        // stays.
        viewModel.uiState.update { state: RoomUiState ->
            if (state.bigGift?.id == burst.id) state.copy(bigGift = null) else state
        }
    }
}
