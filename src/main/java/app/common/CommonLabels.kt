package app.common

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Field labels shared by several forms (nothing gives their texts: the plain words of their names). */
object CommonLabels {
    val recipientId: @Composable () -> Unit = { Text("Alıcı ID") }
}
