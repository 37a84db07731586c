/*
 * Immutable snapshot of the games screen: loading flag, games, history and user-facing error text.
 */
package app.game.ui

import com.pelvalin.app.data.net.GameDto
import com.pelvalin.app.data.net.GameHistoryItem

data class GamesState(
    val loading: Boolean,
    val games: List<GameDto>,
    val history: List<GameHistoryItem>,
    val error: String?,
)
