/*
 * Asks the API to cancel the seat application for the view model's room.
 */
package app.room3

internal class CancelSeatAction(private val viewModel: RoomViewModel) {
    suspend operator fun invoke() =
        viewModel.appContainer.api.cancelSeatApplication(viewModel.roomId)
}
