package app.update

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.palette.PaletteTheme

/** The update dialog's button labels: open the store link, or close. */
object UpdateDialogLabels {
    val openLink: @Composable RowScope.() -> Unit = { Text("G\u00fcncelle", color = PaletteTheme.accent) }
    val dismiss: @Composable RowScope.() -> Unit = { Text("Kapat") }
}
