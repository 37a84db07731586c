package app.ui.common

import androidx.compose.runtime.MutableState

/**
 * The e-mail form's field setters (EmailVerifyContent): kind 5 the address, 6 the code sent to it
 * (digits only, at most 6), 7 the account password.
 */
class StateSetter(private val kind: Int, private val state: MutableState<*>) : (String) -> Unit {
    override fun invoke(value: String) {
        @Suppress("UNCHECKED_CAST")
        val field = state as MutableState<String>
        field.value = if (kind == 6) value.filter { it.isDigit() }.take(6) else value
    }
}
