/*
 * Sends a keep-open request for the given room id through the app's API.
 */
package app.room3

suspend fun keepOpenAction(viewModel: RoomViewModel, roomId: Long) {
    viewModel.appContainer.api.keepOpen(roomId)
}
