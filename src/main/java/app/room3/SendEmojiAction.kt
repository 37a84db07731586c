/*
 * Sends an emoji as a "seat.emoji" request through musicController with a 10-second timeout,
 * adding a target only when one is given. Failures are caught here; only the ApiException codes
 * RATE_LIMITED, NO_TARGET and WHIP_EVENT_ONLY become a user message, and the NO_TARGET wording
 * depends on whether target is "left".
 */
package app.room3

import app.events.ApiException
import kotlinx.coroutines.flow.update
import org.json.JSONObject

internal class SendEmojiAction(private val viewModel: RoomViewModel, private val emoji: String, private val target: String?) {
    suspend operator fun invoke() {
        runCatching {
            viewModel.appContainer.musicController.request("seat.emoji", JSONObject().put("roomId", viewModel.roomId).put("emoji", emoji).apply { if (target != null) put("target", target) }, timeoutMs = 10000L)
        }.onFailure { error ->
            val msg = when ((error as? ApiException)?.code) {
                "RATE_LIMITED" -> "Biraz yavaş 🙂"
                "NO_TARGET" -> if (target == "left") "Solunda oturan kimse yok" else "Sağında oturan kimse yok"
                "WHIP_EVENT_ONLY" -> "Kırbaç yalnızca etkinlik modunda açık"
                else -> null
            }
            // Any other error, including non-API ones, leaves the state unchanged.
            if (msg != null) viewModel.uiState.update { it.copy(message = msg) }
        }
        return Unit
    }
}
