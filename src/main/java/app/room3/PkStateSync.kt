/*
 * Polls the PK state every 6 seconds while its coroutine is active. In pk mode it fetches the
 * score into uiState, and in event mode it calls pkEventSync. Any other mode clears pkScore and
 * ends the loop.
 */
package app.room3

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive

class PkStateSync(private val viewModel: RoomViewModel) {
    suspend fun run() {
        while (currentCoroutineContext().isActive) {
            val mode = viewModel.uiState.value.mode()
            if (mode == "pk") {
                // Sesli odada PK durumu varken skor sorgulanmaz.
                if (!(viewModel.countdownState.value != null && viewModel.uiState.value.room?.kind == "audio_room")) {
                    // A failed score request keeps the previous pkScore.
                    val sc = ApiErrors.executeRequest(PkScoreCall(viewModel, null)).getOrNull()
                    if (sc != null) {
                        viewModel.uiState.update { it.copy(pkScore = sc) }
                    }
                }
            } else if (mode == "event") {
                viewModel.pkEventSync()
            } else {
                viewModel.uiState.update { it.copy(pkScore = null) }
                return
            }
            // The delay comes after each pass, so the first check runs at once.
            delay(6_000)
        }
    }
}
