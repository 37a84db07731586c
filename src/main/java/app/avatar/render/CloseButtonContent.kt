/*
 * Shows the close button's label as white text at 70% opacity, for use inside a Row.
 */
package app.avatar.render

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.notifications.DisplayText
import androidx.compose.ui.graphics.Color

@Composable
fun RowScope.CloseButtonContent() {
    DisplayText(
        "Kapat",
        color = Color.White.copy(alpha = 0.7f),
    )
}
