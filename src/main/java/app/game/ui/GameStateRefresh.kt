/*
 * Reloads the current game from the server and merges it into the view model's UI state. On
 * success it takes the server clock offset, the phase, a valid bet amount and a default option
 * from the response, and it clears any error. On failure only the error text changes, so the rest
 * of the screen keeps its last good values.
 */
package app.game.ui

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update

suspend fun gameStateRefresh(viewModel: GameViewModel) {
    // The call is wrapped so that any failure comes back as a failed result instead of a thrown
    // exception.
    ApiErrors.safe { viewModel.app.api.gameCurrent(viewModel.gameCode) }
        .onSuccess { g ->
            val serverMs = parseEpochMillis(g.serverTime) ?: System.currentTimeMillis()
            // The new state is built inside update from the current value, so fields kept from
            // before use the latest state.
            viewModel.state.update {
                val minAmt = g.minBet
                val maxAmt = g.maxBet
                // The fallback is ten times the minimum, capped at the maximum. For example, a
                // minimum of 5 and a maximum of 30 gives 30.
                val quick = (minAmt * 10).coerceAtMost(maxAmt)
                // A chosen option is kept. Otherwise pick mode takes the first prize with stock
                // left, which is null if none has any, and other modes take "spin".
                it.copy(
                    game = g,
                    offsetMs = serverMs - System.currentTimeMillis(),
                    phase = if (g.round?.status == "open") GameState.Open else GameState.Locked,
                    amount = if (it.amount in minAmt..maxAmt) it.amount else quick,
                    option = it.option ?: if (g.betMode == "pick") g.prizes.firstOrNull { x -> x.count > 0 }?.code else "spin",
                    myBet = g.myBet,
                    // a shown result is kept only while it belongs to the current round
                    resultKey = if (it.phase == GameState.Result && it.resultRound == g.round?.roundId) it.resultKey else null,
                    error = null,
                )
            }
        }
        .onFailure { e -> viewModel.state.update { it.copy(error = ApiErrors.msg(e)) } }
}
