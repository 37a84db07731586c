/*
 * After a two-second wait, fetches the room leaderboard and stores its items as the top list in UI
 * state. A failed request leaves the previous list in place.
 */
package app.room3

import app.protocol.ProtoInputDecoder
import kotlinx.coroutines.flow.update

suspend fun leaderboardUpdateAction(vm: RoomViewModel) {
    kotlinx.coroutines.delay(2000)
    val response = com.pelvalin.app.data.net.ApiErrors.executeRequest {
        ProtoInputDecoder.fetchRoomLeaderboard(vm.appContainer.api, vm.roomId)
    }.getOrNull()
    response?.let { vm.uiState.update { state -> state.copy(top = it.items) } }
}
