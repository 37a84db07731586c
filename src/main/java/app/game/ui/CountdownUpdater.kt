/*
 * Loops forever, writing the whole seconds left until endTimeMillis into state every 250 ms; a
 * null end time writes 0.
 */
package app.game.ui

import androidx.compose.runtime.MutableState
import app.ui.cp.CpUiUtils
import kotlinx.coroutines.delay

suspend fun countdownUpdater(state: MutableState<Long>, endTimeMillis: Long?, clock: GameUiState) {
    while (true) {
        val next = if (endTimeMillis == null) 0L
        else {
            // Local time shifted by the clock offset.
            val adjustedNow = System.currentTimeMillis() + clock.offsetMs
            // Division truncates, so 1,999 ms left gives 1.
            CpUiUtils.maxLong((endTimeMillis - adjustedNow) / 1000, 0)
        }
        state.value = next
        delay(250)
    }
}
