package app.forms

import androidx.compose.runtime.MutableState

/** A text field's change (StateContent kind 3, the password): the typed text becomes the [state]'s value. */
class FormTextLambda(private val kind: Int, private val state: MutableState<Any?>) : (String) -> Unit {
    override fun invoke(text: String) {
        state.value = text
    }
}
