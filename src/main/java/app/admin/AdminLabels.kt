package app.admin

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The admin forms' field labels (nothing gives their texts: the plain words of their names). */
object AdminLabels {
    val note: @Composable () -> Unit = { Text("Not") }
}
