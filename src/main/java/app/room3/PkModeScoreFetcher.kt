/*
 * Suspending call fetching the PK mode score for the view model's room.
 */
package app.room3

class PkModeScoreFetcher(val viewModel: RoomViewModel) : suspend () -> Any? {
    override suspend fun invoke(): Any? = viewModel.appContainer.api.pkModeScore(viewModel.roomId)
}
