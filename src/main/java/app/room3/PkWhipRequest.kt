/*
 * Sends a whip at targetSeat in the current room and turns the outcome into a local cooldown or a
 * message. A success or a PK_WHIP_COOLDOWN error sets endTimeState to an elapsedRealtime deadline
 * capped at 60 seconds. Other errors put a Turkish message into uiState.
 */
package app.room3

import android.os.SystemClock
import app.social2.ApiException
import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

class PkWhipRequest(
    private val targetSeat: Int,
    private val viewModel: RoomViewModel
) {
    suspend fun run() {
        val result = ApiErrors.executeRequest(PkWhipCall(viewModel.roomId.toInt(), targetSeat, viewModel))
        // isFollowing is reset before the result is handled, whatever the outcome.
        viewModel.isFollowing = false
        result.onSuccess { r ->
            val left = (r.cooldownUntilMs - r.serverNowMs).coerceIn(0L, 60_000L)
            viewModel.endTimeState.value = SystemClock.elapsedRealtime() + left
        }.onFailure { e ->
            if (ApiErrors.errorCode(e) == "PK_WHIP_COOLDOWN") {
                // If retryAfterMs is missing or not a number, or the error is not an ApiException,
                // the wait falls back to 2 seconds.
                val wait = (e as? ApiException)?.details?.get("retryAfterMs")
                    ?.let { it.jsonPrimitive.longOrNull } ?: 2_000L
                viewModel.endTimeState.value = SystemClock.elapsedRealtime() + wait.coerceIn(0L, 60_000L)
            } else {
                viewModel.uiState.update { cur ->
                    cur.copy(message = when (ApiErrors.errorCode(e)) {
                        "NOT_SEATED" -> "Kırbaç atmak için bir koltuğa otur"
                        "PK_MATCH_NOT_RUNNING" -> "Kırbaç yalnızca maç sürerken atılır"
                        "PK_WHIP_BAD_TARGET" -> "Yalnızca rakip takıma kırbaç atabilirsin"
                        else -> viewModel.pkErrorMessage(e)
                    })
                }
            }
        }
    }
}
