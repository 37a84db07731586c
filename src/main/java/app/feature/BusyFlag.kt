package app.feature

import androidx.compose.runtime.State

/** Whether the Boolean flag held in [state] says that work is under way (a button shows "Bekle…" meanwhile). */
fun isBusy(state: State<*>): Boolean = state.value as Boolean
