/*
 * Fetches the room's bans and writes them into uiState with a compareAndSet retry; a failure keeps
 * the previous bans, or an empty list, and shows the action error message, while success clears
 * the message.
 */
package app.room3

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.RoomBansResponse

suspend fun roomBansLoader(viewModel: RoomViewModel) {
    val result = ApiErrors.executeRequest { FetchRoomBans(viewModel)() }
    val stateFlow = viewModel.uiState
    while (true) {
        val value = stateFlow.value
        val bans = (result.getOrNull() as RoomBansResponse?)?.items ?: value.bans ?: emptyList()
        val th = result.exceptionOrNull()
        val str = if (th != null) viewModel.actionErrorMessage(th) else null
        if (stateFlow.compareAndSet(value, value.copy(message = str, bans = bans))) {
            return
        }
    }
}
