package app.ui.common

import androidx.compose.runtime.MutableState

/**
 * The e-mail form's back step: returns to the address (code not sent) and clears the code, the
 * password, the error and the notice; the typed address stays.
 */
class EmailFormReset(
    private val codeSent: MutableState<*>,
    private val code: MutableState<*>,
    private val password: MutableState<*>,
    private val error: MutableState<*>,
    private val notice: MutableState<*>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (codeSent as MutableState<Boolean>).value = false
        (code as MutableState<String>).value = ""
        (password as MutableState<String>).value = ""
        (error as MutableState<String?>).value = null
        (notice as MutableState<String?>).value = null
    }
}
