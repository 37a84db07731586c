/*
 * Fetches the room's moderators and, only on success, copies the items and max into uiState; a
 * failed request leaves state untouched.
 */
package app.room3

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update

internal suspend fun RoomViewModel.fetchModeratorsJob() {
    val result = ApiErrors.executeRequest {
        appContainer.api.roomModerators(roomId)
    }
    val data = result.getOrNull()
    if (data != null) {
        uiState.update {
            it.copy(
                moderators = data.items,
                moderatorMax = data.max,
            )
        }
    }
}
