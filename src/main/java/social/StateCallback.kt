package social

import androidx.compose.runtime.MutableState

/** What app.admin.ActionDispatcher kind 28 runs once a moment comment is stored (kind 20): [state]'s text is emptied. */
class StateCallback(private val kind: Int, private val state: MutableState<String>) : () -> Unit {
    override fun invoke() {
        state.value = ""
    }
}
