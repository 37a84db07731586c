package app.login

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.feature.appTextFieldColors
import app.palette.PaletteTheme

/** The input field and the error line of the account forms (sign-up, KYC, password reset). */
object AuthFields {
    /** A rounded single-line field with a leading icon; [isPassword] hides the text. */
    @Composable
    fun RoundedField(
        value: String,
        onValueChange: (String) -> Unit,
        placeholder: String,
        icon: ImageVector?,
        keyboardType: KeyboardType,
        isPassword: Boolean = false,
        readOnly: Boolean = false,
    ) {
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
            readOnly = readOnly,
            placeholder = { Text(placeholder) },
            leadingIcon = icon?.let { { Icon(it, null) } },
            visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
            singleLine = true,
            shape = RoundedCornerShape(16.dp),
            colors = appTextFieldColors(),
        )
    }

    /** InputField as the decompiled forms call it, with their composer and $default mask (bits 5 and 6: the two flags). */
    fun InputField(
        value: String, onValueChange: (String) -> Unit, placeholder: String, icon: ImageVector?, keyboardType: KeyboardType,
        isPassword: Boolean, readOnly: Boolean, composer: Composer, changed: Int, defaults: Int,
    ) = invokeComposable(composer) {
        RoundedField(value, onValueChange, placeholder, icon, keyboardType, defaults and 32 == 0 && isPassword, defaults and 64 == 0 && readOnly)
    }

    /** The form's error message in the danger colour; nothing while [message] is null. */
    fun ErrorLabel(message: String?, composer: Composer, changed: Int) = invokeComposable(composer) {
        if (message != null) Text(message, color = PaletteTheme.danger, modifier = Modifier.padding(vertical = 4.dp))
    }
}
