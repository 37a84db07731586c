package app.room

import androidx.compose.runtime.MutableState

/** A click that first clears [state]'s flag, then runs [onClick] (ButtonComposable kind 1 builds it as kind 4). */
class StatefulClickAction(private val onClick: () -> Unit, private val state: MutableState<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Boolean>).value = false
        onClick()
    }
}
