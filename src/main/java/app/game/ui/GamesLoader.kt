/*
 * Loads games and history concurrently, then merges both into mutableState in one atomic update
 * that clears loading.
 */
package app.game.ui

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update

suspend fun GameStateViewModel.loadGamesAndHistory() {
    coroutineScope {
        val g = async { loadGames() }
        val h = async { loadHistory() }
        // A failed call keeps the previous list, and only a games failure sets error, so a history
        // failure leaves no message.
        val games = g.await()
        mutableState.update { prev ->
            prev.copy(
                loading = false,
                games = games.getOrNull() ?: prev.games,
                history = h.await().getOrNull()?.items ?: prev.history,
                error = games.exceptionOrNull()?.let { ApiErrors.userMessage(it) },
            )
        }
    }
}
