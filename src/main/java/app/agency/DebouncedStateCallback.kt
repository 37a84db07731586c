package app.agency

import Z.d0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Waits 350 ms, then reports the state's current value to [onChange]. */
fun debouncedStateCallback(onChange: (String) -> Unit, state: d0_2<String>): suspend CoroutineScope.() -> Unit = {
    delay(350L)
    onChange(state.value)
}
