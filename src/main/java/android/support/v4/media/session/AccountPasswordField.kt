@file:JvmMultifileClass
@file:JvmName("b_2")

package android.support.v4.media.session

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import app.login.invokeComposable

/**
 * R8's b_2.s, called as StateContent kind 3 calls it (flags, composer, change, value, label): a full-width password
 * field showing [value] under [label]; each edit goes to [onChange].
 */
fun s(changed: Int, composer: Composer, onChange: (String) -> Unit, value: String, label: String) {
    invokeComposable(composer) {
        OutlinedTextField(value, onChange, Modifier.fillMaxWidth(), label = { Text(label) }, singleLine = true,
            visualTransformation = PasswordVisualTransformation())
    }
}
