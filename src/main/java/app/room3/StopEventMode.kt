/*
 * Asks the API to stop event mode for the view model's room.
 */
package app.room3

internal class StopEventMode(
    private val viewModel: RoomViewModel,
) {

    suspend operator fun invoke() {
        viewModel.appContainer.api.stopEventMode(viewModel.roomId)
    }
}
