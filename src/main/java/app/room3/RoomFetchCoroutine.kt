/*
 * Fetches the room for the view model's roomId from its api.
 */
package app.room3

internal class RoomFetchCoroutine(private val viewModel: RoomViewModel) {
    suspend fun run() = with(viewModel.appContainer.api) { room(viewModel.roomId) }
}
