/*
 * Calls cpLeaderboard on the view model's repository API with the fixed argument 20.
 */
package app.family

class CpLeaderboardFetcher(private val viewModel: CpViewModel) {
    suspend operator fun invoke() = viewModel.repository.api.cpLeaderboard(20)
}
