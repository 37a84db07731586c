/*
 * Requests game history from application.api, passing 10; exceptions reach the caller.
 */
package app.game.ui

import com.pelvalin.app.data.net.GameHistoryResponse

internal suspend fun GameStateViewModel.fetchHistory(): GameHistoryResponse =
    application.api.gameHistory(10)
