package app.feature

import androidx.compose.runtime.MutableState

/**
 * A click that raises the flag in [state] (such as a confirmation dialog's "shown" flag). [kind] is
 * the caller's index in its lambda group; every kind the callers use raises the flag.
 */
class FeatureAction(val kind: Int, val state: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
