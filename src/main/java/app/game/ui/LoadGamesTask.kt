/*
 * Runs fetchGames through ApiErrors.executeRequest, returning its outcome as a Result.
 */
package app.game.ui

import com.pelvalin.app.data.net.GameDto
import com.pelvalin.app.data.net.ApiErrors

internal suspend fun GameStateViewModel.loadGames(): Result<List<GameDto>> = ApiErrors.executeRequest { fetchGames() }
