/*
 * Lifts a room ban through the API wrapped in apiCall and reports the outcome through uiState's
 * message.
 */
package app.room3

import com.pelvalin.app.data.net.RoomBanItem
import com.pelvalin.app.data.net.apiCall
import kotlinx.coroutines.flow.update

internal class UnbanItemAction(private val viewModel: RoomViewModel, private val banItem: RoomBanItem) {
    suspend operator fun invoke() {
        apiCall { viewModel.appContainer.api.unbanFromRoom(viewModel.roomId, com.pelvalin.app.data.net.UnbanUserRequest(banItem.userId)) }
            .onSuccess {
                // Drops every cached ban entry with that userId; a null bans list stays null.
                viewModel.uiState.update { it.copy(message = "${banItem.displayName} yasağı kaldırıldı", bans = it.bans?.filterNot { ban -> ban.userId == banItem.userId }) }
            }
            .onFailure { error -> viewModel.uiState.update { it.copy(message = viewModel.actionErrorMessage(error)) } }
        return Unit
    }
}
