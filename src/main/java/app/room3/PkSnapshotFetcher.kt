/*
 * Calls the API for the PK match snapshot of the view model's current room.
 */
package app.room3

class PkSnapshotFetcher(private val viewModel: RoomViewModel) { suspend operator fun invoke() = viewModel.appContainer.api.pkMatchSnapshot(viewModel.roomId) }
