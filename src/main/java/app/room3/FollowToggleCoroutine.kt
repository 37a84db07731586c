/*
 * Calls follow or unfollow on the view model's api for userId, chosen by isFollow, and returns the
 * server's FollowResponse.
 */
package app.room3

import com.pelvalin.app.data.net.FollowResponse

internal class FollowToggleCoroutine(
    private val userId: Long,
    private val viewModel: RoomViewModel,
    private val isFollow: Boolean,
) {
    suspend fun run(): FollowResponse {
        return with(viewModel.appContainer.api) {
            if (isFollow) {
                follow(userId)
            } else {
                unfollow(userId)
            }
        }
    }
}
