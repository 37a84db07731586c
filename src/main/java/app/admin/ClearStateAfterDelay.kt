/*
 * Waits 2500 ms, then sets the state to null; if the coroutine is cancelled during the wait, the
 * state is left as it was.
 */
package app.admin

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class ClearStateAfterDelay(private val state: MutableState<Any?>) {
    suspend operator fun invoke() {
        delay(2500)
        state.value = null
    }
}
