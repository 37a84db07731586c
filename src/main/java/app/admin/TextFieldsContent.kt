/*
 * Composables for a small form: a muted title, two single-line outlined text fields bound to
 * caller-owned MutableState strings, and an error line shown only when one is passed in. A submit
 * button is enabled from busy, confirmed and the trimmed name length. It shows a small spinner
 * while busy and otherwise its label.
 */
package app.admin

import app.ui.common.StateSetter
import actions.SubmitAction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import fields.FieldLabels
import input.InputFilter
import labels.FieldLabel
import app.feature.appTextFieldColors
import theme.AppPalette

/**
 * Title, two single-line text fields and an optional error line.
 */
@Composable
fun TextFields(
    title: String,
    valid: Boolean,
    asciiInput: Boolean,
    error: String?,
    firstValue: MutableState<String>,
    firstLabel: String,
    secondValue: MutableState<String>,
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(
            text = title,
            color = AppPalette.palette().muted,
            style = MaterialTheme.typography.bodySmall,
        )

        val first = firstValue.value
        // A non-blank value is shown as an error until it is marked valid
        val isError = !firstValue.value.isBlank() && !valid
        // asciiInput chooses between an ASCII keyboard and a phone keypad for the first field
        // only.
        val keyboardOptions = KeyboardOptions(
            keyboardType = if (asciiInput) KeyboardType.Ascii else KeyboardType.Phone
        )
        val firstColors = appTextFieldColors()
        // The change handler is kept across recompositions and rebuilt only when asciiInput
        // changes, so it always matches the current input mode.
        val onFirstChange = remember(asciiInput) { InputFilter(asciiInput, firstValue, 1) }
        OutlinedTextField(
            value = first,
            onValueChange = onFirstChange,
            modifier = Modifier.fillMaxWidth(),
            label = { FieldLabel(firstLabel) },
            isError = isError,
            keyboardOptions = keyboardOptions,
            singleLine = true,
            colors = firstColors,
        )

        val second = secondValue.value
        val secondColors = appTextFieldColors()
        // This setter is created once for the composable's lifetime and always writes into the
        // same secondValue state.
        val onSecondChange = remember { StateSetter(28, secondValue) }
        OutlinedTextField(
            value = second,
            onValueChange = onSecondChange,
            modifier = Modifier.fillMaxWidth(),
            label = FieldLabels.second,
            singleLine = true,
            colors = secondColors,
        )

        // A null error adds no row. A non-null empty string still adds an empty text row plus its
        // 8 dp spacing.
        if (error != null) {
            Text(
                text = error,
                color = AppPalette.errorColor,
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }
}

/**
 * Submit button; enabled while not busy, the trimmed name has at least two characters and [confirmed] holds.
 */
@Composable
fun SubmitButton(
    onSubmit: (Any?, Any?, Any?) -> Any?,
    busy: Boolean,
    confirmed: Boolean,
    text: String,
    nameValue: MutableState<String>,
    secondValue: MutableState<*>,
    thirdValue: MutableState<*>,
) {
    // The click action is rebuilt only when onSubmit changes. The text, the three states and the 8
    // are captured when it is first built.
    val onClick = remember(onSubmit) {
        SubmitAction(onSubmit, text, nameValue, secondValue, thirdValue, 8)
    }
    // Example: a name of " a " trims to one character and leaves the button disabled, while "ab"
    // enables it as long as it is not busy and confirmed holds.
    Button(
        onClick = onClick,
        enabled = !busy && nameValue.value.trim().length >= 2 && confirmed,
    ) {
        SubmitButtonContent(busy)
    }
}

/** The submit button's content: a spinner while [busy], else its word. */
@Composable
fun SubmitButtonContent(busy: Boolean) {
    // While busy, the label is replaced by an 18 dp spinner with a 2 dp stroke.
    if (busy) androidx.compose.material3.CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp) else Text("Gönder")
}
