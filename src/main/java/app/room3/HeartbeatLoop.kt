/*
 * Pings the heartbeat endpoint every 15 seconds while the given scope is active. Once the server
 * reports the session not alive, it marks the room ended and clears the video.
 */
package app.room3

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive

class HeartbeatLoop(
    private val viewModel: RoomViewModel,
) {
    suspend operator fun invoke(payload: CoroutineScope) {
        while (true) {
            // Cancellation returns without touching uiState, so the ended message appears only
            // after a not-alive reply.
            if (!payload.isActive) return
            delay(15_000)
            // Without a session id, the iteration skips the request and waits another 15 seconds.
            val sessionId = viewModel.uiState.value.sessionId ?: continue
            val alive = ApiErrors.executeRequest {
                viewModel.appContainer.api
                    .heartbeat(sessionId)
            }.getOrNull()
            // A failed request is retried; only an explicit "not alive" ends the session
            if (alive?.alive == false) {
                break
            }
        }
        viewModel.uiState.update {
            it.copy(ended = "Yayın bağlantısı koptu")
        }
        viewModel.clearVideo()
    }
}
