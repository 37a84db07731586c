/*
 * Runs fetchHistory through ApiErrors.executeRequest, returning a Result that loadGamesAndHistory
 * reads.
 */
package app.game.ui

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.GameHistoryResponse

internal suspend fun GameStateViewModel.loadHistory(): Result<GameHistoryResponse> = ApiErrors.executeRequest { fetchHistory() }
