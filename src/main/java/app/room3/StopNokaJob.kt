/*
 * Asks the API to stop noka for the view model's room.
 */
package app.room3

suspend fun stopNokaJob(viewModel: RoomViewModel) {
    viewModel.appContainer.api.stopNoka(viewModel.roomId)
}
