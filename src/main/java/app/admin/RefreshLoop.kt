package app.admin

import kotlinx.coroutines.delay

class RefreshLoop(
    val viewModel: BotRoomViewModel,
) {
    // Refreshes every 15 seconds until the coroutine is cancelled.
    suspend fun run() {
        // It fetches first, then waits. delay suspends cancellably, so cancelling the coroutine
        // ends the loop.
        while (true) {
            viewModel.fetchConfig()
            delay(15000L)
        }
    }
}
