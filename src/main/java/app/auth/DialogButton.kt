package app.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.palette.PaletteTheme

/** Fixed text button labels. */
object DialogButton {
    /**
     * Always drawn in the danger colour, whatever the state.
     */
    val closeMode: @Composable RowScope.() -> Unit = {
        Text(text = "Tarzika modunu kapat", color = PaletteTheme.danger)
    }

    /**
     * Uses the plain text colour, with no highlight.
     */
    val cancel: @Composable RowScope.() -> Unit = {
        Text(text = "Vazge\u00e7", color = PaletteTheme.colors().text)
    }
}
