package app.agency

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Waits 350 ms, then reports the state's current value to [onChange]. */
fun debouncedStateCallback(onChange: (String) -> Unit, state: MutableState<String>): suspend CoroutineScope.() -> Unit = {
    delay(350L)
    onChange(state.value)
}
