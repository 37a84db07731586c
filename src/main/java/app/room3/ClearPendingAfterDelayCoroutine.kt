/*
 * After 2.3 s, clears the pending pinned whip only if it still has targetId, so a newer one
 * survives.
 */
package app.room3

import kotlinx.coroutines.delay

class ClearPendingAfterDelayCoroutine(
    private val viewModel: RoomViewModel,
    private val targetId: Long
) {
    suspend operator fun invoke() {
        delay(2_300)
        val current = viewModel.pendingPinnedWhip.value
        if (current != null && current.id == targetId) {
            viewModel.pendingPinnedWhip.value = null
        }
    }
}
