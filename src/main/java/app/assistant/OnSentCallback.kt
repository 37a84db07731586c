package app.assistant

import androidx.compose.runtime.MutableState

/** A text field's "sent" callback (kind 23 of its R8 lambda class, the family page's): clears the sent text in [state]. */
class OnSentCallback(val kind: Int, val state: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        state.value = ""
    }
}
