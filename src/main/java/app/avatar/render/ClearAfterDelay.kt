/*
 * Waits 2.5 seconds, then clears the given shop state to null.
 */
package app.avatar.render

import androidx.compose.runtime.MutableState
import com.pelvalin.app.data.net.NokaMagazaDto
import kotlinx.coroutines.delay

suspend fun clearAfterDelay(state: MutableState<NokaMagazaDto?>) {
    // If the coroutine is cancelled during the wait, the state keeps its value.
    delay(2500)
    state.value = null
}
