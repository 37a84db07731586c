package app.game.ui

/**
 * error holds a user message while games and history may keep earlier data.
 */
data class GamesState(
    val loading: Boolean,
    val games: List<GameDto>,
    val history: List<GameHistoryItemDto>,
    val error: String?,
)
