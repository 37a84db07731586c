/*
 * Waits delayMillis, then adds viewerId to the view model's banned ids; update reapplies the
 * change atomically against concurrent writes.
 */
package app.room3

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class AddToSetAfterDelayCoroutine(
    private val delayMillis: Long,
    private val viewModel: RoomViewModel,
    private val viewerId: Int
) {
    suspend operator fun invoke() {
        delay(delayMillis)
        viewModel.bannedIdsState.update { current -> current + viewerId }
    }
}
