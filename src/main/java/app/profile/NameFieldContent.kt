package app.profile

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The placeholder of ScreenLambda kind 7's field: the status shown beside one's name. */
object NameFieldContent {
    @JvmField val placeholder: @Composable () -> Unit = { Text("Durumunu yaz") }
}
