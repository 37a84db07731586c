/*
 * Requests the current room's bans from the API and returns the untyped result.
 */
package app.room3

internal class FetchRoomBans(
    private val viewModel: RoomViewModel,
) {

    suspend operator fun invoke(): Any {
        return viewModel.appContainer.api.roomBans(viewModel.roomId)
    }
}
