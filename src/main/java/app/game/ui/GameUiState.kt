/*
 * Holds everything the game screen shows, as one immutable snapshot that is replaced through copy.
 */
package app.game.ui

import com.pelvalin.app.data.net.GameCurrentDto

/**
 * resultKey and resultRound together tie a shown result to the round it belongs to.
 */
data class GameUiState(
    val game: GameCurrentDto?,
    val offsetMs: Long,
    val phase: GameState,
    val amount: Long,
    val option: String?,
    val myBet: Long,
    val placing: Boolean,
    val resultKey: String?,
    val resultRound: Long?,
    val win: Long?,
    val message: String?,
    val askBirthDate: Boolean,
    val error: String?,
)
