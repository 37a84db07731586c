/*
 * Loads a room's detail through ApiErrors.executeRequest and folds the outcome into uiState in a
 * single atomic update.
 */
package app.room3

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class FetchRoomDetail(val viewModel: RoomViewModel, val roomId: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = ApiErrors.executeRequest(RoomDetailRequest(roomId, viewModel))
        val detail = result.getOrNull()
        // On success only the room detail changes; on failure only the error message does.
        viewModel.uiState.update { s ->
            if (detail != null) {
                s.copy(room = detail)
            } else {
                // The text comes from ApiErrors.errorMessage; if the result holds no exception,
                // error is set to null.
                s.copy(error = result.exceptionOrNull()?.let { ApiErrors.errorMessage(it) })
            }
        }
    }
}
