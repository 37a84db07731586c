package app.assistant

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Whether the assistant's panel is hidden; [ShowHideLabel] reads it. */
object ShowHideState {
    val state: MutableState<Boolean?> = mutableStateOf(null)
}
