package app.common

import androidx.compose.runtime.MutableState

/**
 * A dialog button's action over [state] (the first commit's SettingsContent, its kind 24): nothing tells more than
 * that, so it clears the state, as the same dialog's other buttons (ToggleAction 22, StateResetAction2 4) do.
 */
class StateAction(private val kind: Int, private val state: MutableState<*>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Any?>).value = null
    }
}
