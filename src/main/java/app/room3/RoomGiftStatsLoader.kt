/*
 * Returns the API's gift statistics for the view model's room; errors propagate to the caller.
 */
package app.room3

class RoomGiftStatsLoader(private val viewModel: RoomViewModel) { suspend operator fun invoke() = viewModel.appContainer.api.roomGiftStats(viewModel.roomId) }
