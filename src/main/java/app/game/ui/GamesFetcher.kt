/*
 * Requests the games list from application.api; thrown exceptions reach the caller.
 */
package app.game.ui

import com.pelvalin.app.data.net.GameDto

internal suspend fun GameStateViewModel.fetchGames(): List<GameDto> =
    application.api.games()
