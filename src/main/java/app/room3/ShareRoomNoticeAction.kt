/*
 * Shares the room with followers and reports the outcome as the UI message.
 */
package app.room3

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update

internal class ShareRoomNoticeAction(private val viewModel: RoomViewModel) {
    suspend operator fun invoke() {
        val result = ApiErrors.executeRequest {
            ShareRoomToFollowersAction(viewModel).invoke()
        }
        // On failure the message comes from ApiErrors.userMessage, and on success it is a fixed
        // confirmation text.
        viewModel.uiState.update { state ->
            state.copy(
                message = if (result.isFailure) result.exceptionOrNull()?.let { ApiErrors.userMessage(it) } else "\uD83D\uDCE3 Oda takipçilerinle paylaşıldı"
            )
        }
    }
}
