/*
 * Asks the API to share the view model's room with followers.
 */
package app.room3

internal class ShareRoomToFollowersAction(private val viewModel: RoomViewModel) {
    suspend operator fun invoke() =
        viewModel.appContainer.api.shareRoomToFollowers(viewModel.roomId)
}
