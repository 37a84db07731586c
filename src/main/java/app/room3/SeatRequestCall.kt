/*
 * Sends one seat action for a tapped seat over the room socket, and turns any failure into a
 * message in the shared UI state. If the seat holds the current user, it emits a leave for the
 * room. If it holds someone else, or is locked and may not be requested, it does nothing.
 * Otherwise it emits a request carrying the seat index. Both emits wait up to ten seconds for an
 * acknowledgement. Cancellation is rethrown so that the coroutine stops normally instead of
 * showing an error.
 */
package app.room3

import com.pelvalin.app.data.net.SeatDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import org.json.JSONObject
import app.events.ApiException

class SeatRequestCall(
    private val seat: SeatDto,
    private val roomState: RoomUiState,
    private val session: RoomViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        kotlin.runCatching {
            val userId = seat.userId
            if (userId != null && userId == roomState.myId) {
                val socket = session.appContainer.socket
                val roomId = session.roomId
                socket.emitWithAck("seat.leave", JSONObject().put("roomId", roomId), 10000L)
            } else if (userId != null) {
                return@runCatching
            } else if (seat.isLocked && (seat.seatIndex != 0 || !roomState.isHost && !roomState.staff)) {
                return@runCatching
            } else {
                val socket2 = session.appContainer.socket
                val roomId2 = session.roomId
                val seatIndex = seat.seatIndex
                val put = JSONObject().put("roomId", roomId2).put("seatIndex", seatIndex)
                socket2.emitWithAck("seat.request", put, 10000L)
            }
        }.onFailure {
            val error = it
            if (error is CancellationException) throw error
            // INVISIBLE_MODE also disconnects the app container before a message is picked, and
            // the error message is still set afterwards.
            if ((error as? ApiException)?.code == "INVISIBLE_MODE") {
                session.appContainer.disconnect()
            }
            // Known codes map to fixed messages, and SEAT_TAKEN and FORBIDDEN also depend on
            // whether the seat index is 0. Any other code, or a non-API error, uses the exception
            // message, then the generic text.
            val message = when ((error as? ApiException)?.code) {
                "SEAT_TAKEN" -> if (seat.seatIndex == 0) {
                    "Sunucu koltuğu dolu ya da kilitli"
                } else {
                    "Bu koltuk dolu ya da kilitli"
                }
                "SEAT_OCCUPIED" -> "Bu koltuk dolu"
                "SEAT_LOCKED" -> "Bu koltuk kilitli"
                "USER_MUTED" -> "Susturulduğun için koltuğa çıkamazsın"
                "ROOM_MUTED" -> "Bu odada susturuldun: yazamaz ve mikrofona çıkamazsın."
                "INVISIBLE_MODE" -> "Görünmez moddasın. Yazmak ve mikrofona çıkmak için Ben › Görünür ol"
                "SEAT_APPLY_REQUIRED" -> "Bu odada koltuk için başvuru gerekiyor"
                "PK_TEAM_LOCKED" -> "Maç sürerken diğer takımın koltuğuna geçemezsin"
                "SEAT_SWITCH_COOLDOWN" -> "Koltuk değiştirmek için 1,5 saniye bekle"
                "FORBIDDEN" -> if (seat.seatIndex == 0) {
                    "Bu koltuk oda sahibine ait"
                } else {
                    error.message ?: "Koltuğa oturulamadı"
                }
                else -> error.message ?: "Koltuğa oturulamadı"
            }
            // Other failures end here and only set uiState.error; only cancellation is rethrown.
            session.uiState.update { state ->
                state.copy(error = message)
            }
        }
    }
}
