package app.chat

import kotlinx.coroutines.delay

/** 300 ms bekleyip verileri yeniden yükler. */
internal class DelayedRefreshJob(private val viewModel: MessengerViewModel) {
    suspend operator fun invoke() {
        // Cancelling during the 300 ms wait skips the reload.
        delay(300)
        viewModel.loadInitialData()
    }
}
