/*
 * Holds two button labels as composable row content: ACCEPT is drawn in the palette's accent
 * color, and REJECT in the secondary text color.
 */
package app.live

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.palette.PaletteTheme

// Labels shown inside the consent dialog's text buttons.
object ConsentDialogButton {
    val ACCEPT: @Composable RowScope.() -> Unit = {
        Text("Kabul et", color = PaletteTheme.accentColor)
    }

    val REJECT: @Composable RowScope.() -> Unit = {
        Text("Reddet", color = PaletteTheme.colors().textSecondary)
    }
}
