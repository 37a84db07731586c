/*
 * Tells the API to stop Tarzika mode in the view model's room.
 */
package app.room3

class StopTarzikaModeAction(private val viewModel: RoomViewModel) { suspend operator fun invoke() { viewModel.appContainer.api.stopTarzikaMode(viewModel.roomId) } }
