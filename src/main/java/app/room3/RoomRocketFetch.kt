/*
 * Fetches the rocket state for the view model's current room from the API.
 */
package app.room3

suspend fun roomRocketFetch(viewModel: RoomViewModel) =
    viewModel.appContainer.api.roomRocket(viewModel.roomId)
