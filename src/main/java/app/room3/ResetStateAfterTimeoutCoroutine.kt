package app.room3

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class ResetStateAfterTimeoutCoroutine(private val viewModel: RoomViewModel) {
    suspend operator fun invoke() {
        // Clears whatever message is current after 12 s, including a newer one.
        delay(12_000)
        viewModel.uiState.update {
            it.copy(
                message = null
            )
        }
    }
}
