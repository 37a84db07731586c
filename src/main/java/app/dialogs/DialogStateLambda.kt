package app.dialogs

import androidx.compose.runtime.MutableState

/** A dismiss button's click (StateContent kind 6): the dialog [state] shows closes. */
class DialogStateLambda(private val kind: Int, private val state: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
