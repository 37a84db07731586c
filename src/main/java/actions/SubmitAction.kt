package actions

import androidx.compose.runtime.MutableState

/**
 * The admin's two-field form's submit (TextFieldsContent's SubmitButton, kind 8): hands the trimmed
 * name and the two other fields' values to [onSubmit]; [text] is the label the button was given.
 */
class SubmitAction(
    private val onSubmit: (Any?, Any?, Any?) -> Any?,
    private val text: String,
    private val nameValue: MutableState<String>,
    private val secondValue: MutableState<*>,
    private val thirdValue: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        onSubmit(nameValue.value.trim(), secondValue.value, thirdValue.value)
    }
}
