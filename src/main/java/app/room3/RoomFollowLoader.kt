/*
 * Fetches the room's follow status and copies following and the follower count into the room's UI
 * state.
 */
package app.room3

import com.pelvalin.app.data.net.executeRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class RoomFollowLoader(
    private val viewModel: RoomViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val follow = executeRequest(
            LuckyRoomFollow(viewModel)
        ).getOrNull()
        // A failed request yields null and is dropped, so the previous follow values stay.
        if (follow != null) {
            viewModel.uiState.update { state ->
                state.copy(
                    roomFollowing = follow.following,
                    roomFollowers = follow.followerCount,
                )
            }
        }
    }
}
