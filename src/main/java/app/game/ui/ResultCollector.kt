/*
 * Listens to realtime events for this game, flags each round result and schedules a delayed reload
 * of state.
 */
package app.game.ui

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend fun resultCollector(viewModel: GameViewModel) {
    coroutineScope {
        // An event is skipped if it belongs to another game or lacks a string resultKey or a
        // numeric round.
        viewModel.app.realtime.events.collect { d ->
            if ((d["gameCode"] as? String) != viewModel.gameCode) return@collect
            val key = d["resultKey"] as? String ?: return@collect
            val round = (d["round"] as? Number)?.toLong() ?: return@collect
            // A missing payout counts as 0.0, which gives the plain round-result effect. A payout
            // of 10 or more triggers the jackpot effect.
            val payout = (d["payoutPerUnit"] as? Number)?.toDouble() ?: 0.0
            viewModel.effects.tryEmit(if (payout >= 10) GpEffect.Jackpot else GpEffect.RoundResult)
            viewModel.state.update { it.copy(resultKey = key, resultRound = round) }
            // This runs as a child coroutine, so the collector moves on to the next event without
            // waiting 2.5 seconds.
            launch { delay(2500); viewModel.state.update { s -> s.copy(win = null) }; viewModel.refresh() }
        }
    }
}
