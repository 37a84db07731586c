/*
 * Reloads the room detail and updates uiState once: success stores the detail with a fixed
 * message, and failure sets the message from userMessage().
 */
package app.room3

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.userMessage
import kotlinx.coroutines.flow.update

internal suspend fun RoomViewModel.fetchRoomDetailJob() {
    val result = ApiErrors.executeRequest {
        appContainer.api.room(roomId)
    }
    val detail = result.getOrNull()
    val failure = result.exceptionOrNull()
    uiState.update {
        if (detail != null) it.copy(room = detail, message = "Arka plan kaldırıldı")
        else it.copy(message = failure?.userMessage())
    }
}
