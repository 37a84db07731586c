package app.forms

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.input.KeyboardType
import app.login.invokeComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import app.feature.appTextFieldColors

/** The forms' labelled input field. */
object FormFields {
    /** [value] in an outlined field under [label], full width; [singleLine] keeps it to one line, [trailing] sits at its end. */
    @JvmStatic
    @Composable
    fun inputField(
        value: String,
        onValueChange: (String) -> Unit,
        label: String,
        modifier: Modifier = Modifier,
        singleLine: Boolean = true,
        trailing: (@Composable () -> Unit)? = null,
    ) {
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier.fillMaxWidth(),
            label = { Text(label) },
            trailingIcon = trailing,
            singleLine = singleLine,
            colors = appTextFieldColors(),
        )
    }

    /** A password field under [label] showing [value] hidden; each edit goes to [onValueChange] (CallbackInvoker kind 0). */
    @JvmStatic
    @Composable
    fun passwordField(onValueChange: (String) -> Unit, value: String, label: String) {
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text(label) },
            visualTransformation = PasswordVisualTransformation(),
            singleLine = true,
            colors = appTextFieldColors(),
        )
    }

    /** A number field under [label] showing [value]; each edit goes to [onValueChange] (app.room.RoomPanelItem kind 5). */
    @JvmStatic
    fun NumberField(changed: Int, composer: Composer, onValueChange: (String) -> Unit, label: String, value: String) = invokeComposable(composer) {
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text(label) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
            colors = appTextFieldColors(),
        )
    }
}
