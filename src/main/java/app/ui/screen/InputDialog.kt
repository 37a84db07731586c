package app.ui.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation

/** A dialog's password field under its [label] (the first commit's SettingsContent kind 0). */
@Composable
fun inputDialog(value: String, onValueChange: (String) -> Unit, label: String) = OutlinedTextField(
    value, onValueChange, Modifier.fillMaxWidth(), label = { Text(label) }, singleLine = true,
    visualTransformation = PasswordVisualTransformation(),
)
