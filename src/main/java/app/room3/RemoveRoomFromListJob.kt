/*
 * Fetches rooms through RemoveRoomContinuation and stores them as liveHosts, leaving out rooms
 * owned by the current user.
 */
package app.room3

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.RoomsResponse
import kotlinx.coroutines.flow.update

suspend fun removeRoomFromListJob(
    viewModel: RoomViewModel,
) {
    // When myId is null, no room is filtered out.
    val myId = viewModel.uiState.value.myId
    val removeRoomContinuation = RemoveRoomContinuation(viewModel, null)
    val roomsResponse = ApiErrors.executeRequest<RoomsResponse>(removeRoomContinuation)
    viewModel.uiState.update { s ->
        val items = roomsResponse.getOrNull()?.items
        s.copy(
            liveHosts = if (items != null) {
                items.filter { ri ->
                    myId == null || ri.ownerUserId != myId
                }
            } else {
                // If the request fails or items is null, the previous liveHosts are kept, or an
                // empty list when there were none.
                s.liveHosts ?: emptyList()
            },
        )
    }
}
