package app.rules

import androidx.compose.runtime.MutableState

/**
 * The "Kurallar" click: raises the flag in [state] that shows the rules. [kind] is the caller's
 * index in its lambda group; every kind the callers use raises the flag.
 */
class RulesAction(val kind: Int, val state: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
