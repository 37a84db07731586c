/*
 * Runs a follow or unfollow request through ApiErrors.executeRequest and writes the outcome into
 * the view model's uiState. A failure changes only the message. A success copies the returned
 * following flag onto the person card and any viewer entries whose id matches userId, then sets a
 * status message.
 */
package app.room3

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.FollowResponse
import kotlinx.coroutines.flow.update

internal class FollowStateCoroutine(private val userId: Long, private val viewModel: RoomViewModel, private val isFollow: Boolean) {
    suspend fun run() {
        val result = ApiErrors.executeRequest { FollowToggleCoroutine( userId, viewModel, isFollow ).run() }
                // If there is no response, this returns early: cards and viewers stay as they are,
                // and the message comes from ApiErrors.userMessage, or is null when there is no
                // exception.
                val response = result.getOrNull() ?: return viewModel.uiState.update { state ->
                    state.copy(
                        message = result.exceptionOrNull()?.let { ApiErrors.userMessage(it) }
                    )
                }
        // The server's following value is used rather than isFollow, so the screen shows what the
        // server reports.
        viewModel.uiState.update { state ->
            state.copy(
                personCard = state.personCard?.let { card ->
                    if (card.id == userId) card.copy(isFollowing = response.following) else card
                },
                viewerList = state.viewerList?.let { viewers ->
                    viewers.copy(
                        items = viewers.items.map { viewer ->
                            if (viewer.userId == userId) viewer.copy(isFollowing = response.following) else viewer
                        }
                    )
                },
                message = if (response.following) {
                    "Takip ediliyor"
                } else {
                    "Takipten çıkıldı"
                }
            )
        }
    }
}
