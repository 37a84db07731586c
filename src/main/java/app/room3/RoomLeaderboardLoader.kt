/*
 * Loads the leaderboard for period and stores its items as contribution only while that period is
 * still selected, so a late reply is discarded; failure stores an empty list.
 */
package app.room3

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update

class RoomLeaderboardLoader(private val viewModel: RoomViewModel, private val period: String) { suspend operator fun invoke() { val result = ApiErrors.executeRequest { leaderboardFetchCoroutine(viewModel, period) }; viewModel.uiState.update { state -> if (state.contributionPeriod == period) state.copy(contribution = result.getOrNull()?.items.orEmpty()) else state } } }
