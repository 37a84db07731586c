package app.auth

import androidx.compose.runtime.MutableState

/**
 * A text field's change handler, chosen by [kind] (R8 merged the app's small handlers into one
 * class): 29 keeps at most three digits, for a level.
 */
class FieldUpdater(private val kind: Int, private val state: MutableState<String>) : (String) -> Unit {
    override fun invoke(value: String) {
        when (kind) {
            29 -> if (value.length <= 3 && value.all { it.isDigit() }) state.value = value
            else -> state.value = value
        }
    }
}
