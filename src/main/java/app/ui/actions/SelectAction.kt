package app.ui.actions

import androidx.compose.runtime.MutableState

/**
 * A chip or option click: puts [value] into [state]. [index] is the call site's number in the
 * action group the callers share; every site selects the same way.
 */
class SelectAction<T>(private val value: T, private val state: MutableState<T>, private val index: Int) : () -> Unit {
    override fun invoke() {
        state.value = value
    }
}
