package app.room3

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class ResetStateAfterDelayCoroutine(private val viewModel: RoomViewModel) {
    suspend fun run() {
        // Clears whatever error is current after 3.5 s, including a newer one.
        delay(3500)
        viewModel.uiState.update {
            it.copy(
                error = null
            )
        }
    }
}
