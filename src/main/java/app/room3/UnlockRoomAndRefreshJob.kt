/*
 * Unlocks the room with the password. On success, it clears the password prompt, joins the room
 * and connects RTC with the room and host flag read from UI state after joinRoom. Failure only
 * stores an error message.
 */
package app.room3

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update

/** Oda kilidini açar; başarılıysa odaya katılır ve oda bilgisi varsa bağlantıyı kurar. */
class UnlockRoomAndRefreshJob(
    private val password: String,
    private val viewModel: RoomViewModel
) {
    suspend operator fun invoke() {
        ApiErrors.executeRequest {
            UnlockRoomJob(password, viewModel).invoke()
        }.onSuccess {
            viewModel.uiState.update { it.copy(loading = false, passwordRequired = false) }
            viewModel.joinRoom()
            viewModel.uiState.value.room?.let { viewModel.connectRtc(it, viewModel.uiState.value.isHost) }
        }.onFailure { error ->
            viewModel.uiState.update { it.copy(error = ApiErrors.userMessage(error)) }
        }
    }
}
