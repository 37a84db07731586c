/*
 * Takes up to maxCount clock-sync samples 120 ms apart, then applies the one with the narrowest
 * start-to-end window on the main dispatcher.
 */
package app.room3

import app.events.PollSample as SyncSlot

internal suspend fun bestSlotFinder(maxCount: Int, viewModel: RoomViewModel) {
    var best: SyncSlot? = null
    repeat(maxCount) { i ->
        if (i > 0) kotlinx.coroutines.delay(120)
        val slot = viewModel.appContainer.musicController.syncTime() ?: return@repeat
        val width = slot.end - slot.start
        val b = best
        if (b == null || width < b.end - b.start) best = slot
    }
    // Nothing is applied when every sample was null or maxCount is zero or less.
    val winner = best ?: return
    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
        viewModel.applyClockSync(winner)
    }
}
