/*
 * Shows a gift burst as the room's big-gift banner, waits delayMillis, then clears it unless a
 * newer burst has replaced it in the meantime.
 */
package app.room3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal class ModeratorDelayReset(val viewModel: RoomViewModel, val delayMillis: Int, val moderator: GiftBurst) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState.update { s ->
            s.copy(bigGift = moderator)
        }
        // If the coroutine is cancelled during this wait, the second update never runs and the
        // banner stays up.
        delay(delayMillis.toLong())
        // Hide the banner only if it still shows this gift.
        viewModel.uiState.update { current ->
            if (current.bigGift?.id != moderator.id) current else current.copy(bigGift = null)
        }
    }
}
