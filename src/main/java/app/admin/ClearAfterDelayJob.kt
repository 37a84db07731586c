/*
 * Waits 2500 ms and then clears the shared message; cancelling during the wait leaves it set.
 */
package app.admin

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private class ClearAfterDelayJob(private val state: MutableState<String?>) {
    private suspend fun run() {
        delay(2500)
        state.value = null
    }
}
