package input

import androidx.compose.runtime.MutableState

/**
 * The admin's two-field form's first field setter (TextFieldsContent, kind 1): in ASCII mode only
 * printable ASCII stays, otherwise (a phone keypad) only digits and a leading '+'.
 */
class InputFilter(private val ascii: Boolean, private val state: MutableState<String>, private val kind: Int) : (String) -> Unit {
    override fun invoke(value: String) {
        state.value = if (ascii) value.filter { it in ' '..'~' } else value.filterIndexed { i, c -> c.isDigit() || c == '+' && i == 0 }
    }
}
