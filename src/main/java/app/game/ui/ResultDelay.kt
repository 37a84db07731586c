/*
 * Clears the win and reloads state, first pausing 2.5 seconds if a result is currently shown.
 */
package app.game.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

suspend fun resultDelay(viewModel: GameViewModel) {
    if (viewModel.state.value.phase == GameState.Result) delay(2_500)
    viewModel.state.update { s -> s.copy(win = null) }
    viewModel.refresh()
}
