package app.telratra

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** TelraTra's fixed button texts (the first commit's SettingsContent kind 1). */
object TelraTraContents {
    val confirmButtonContent: @Composable RowScope.() -> Unit = { Text("Onayla") }
}
