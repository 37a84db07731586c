package app.actions

import androidx.compose.runtime.MutableState

/** A dismiss button's click (StateContent kinds 20, 21, 22, 24, 26): the dialog [state] shows closes. */
class ActionStateLambda(private val kind: Int, private val state: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
