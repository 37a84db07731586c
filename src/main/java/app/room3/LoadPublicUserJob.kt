/*
 * Loads a user into personCard, which is null on failure, and drops the result if pendingRoomId
 * differs from userId once the request returns.
 */
package app.room3

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update

internal suspend fun RoomViewModel.loadPublicUserJob(userId: Long) {
    val result = ApiErrors.executeRequest { appContainer.api.user(userId) }
    if (pendingRoomId != userId) {
        return
    }
    uiState.update { it.copy(personCard = result.getOrNull()) }
}
