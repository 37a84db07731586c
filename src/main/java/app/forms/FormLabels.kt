package app.forms

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The forms' field labels (nothing gives their texts: the plain words of their names). */
object FormLabels {
    val amount: @Composable () -> Unit = { Text("Tutar") }
}
