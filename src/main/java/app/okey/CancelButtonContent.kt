/*
 * Row-scoped composable content for a cancel button, showing "Vazgeç" in the palette's secondary
 * text color.
 */
package app.okey

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.notifications.DisplayText
import app.palette.PaletteTheme

internal val CancelButtonContent: @Composable RowScope.() -> Unit = {
    DisplayText("Vazgeç", color = PaletteTheme.palette.secondaryText)
}
