/*
 * Sends a bet for the given round, using the option and amount from the state snapshot.
 */
package app.game.ui

import com.pelvalin.app.data.net.BetBody
import com.pelvalin.app.data.net.RoundDto
import java.util.UUID

suspend fun placeBetRequest(viewModel: GameViewModel, round: RoundDto, state: GameUiState) =
    viewModel.app.api.bet(BetBody(round.roundId, state.option ?: "spin", state.amount, UUID.randomUUID().toString()))
