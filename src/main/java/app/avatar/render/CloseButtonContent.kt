package app.avatar.render

import D.ButtonScope
import androidx.compose.runtime.Composable
import app.notifications.DisplayText
import s0.Color2

@Composable
fun ButtonScope.CloseButtonContent() {
    // Label drawn in the foreground colour with alpha set to 0.7.
    DisplayText(
        "Kapat",
        color = Color2.Foreground.copy(alpha = 0.7f),
    )
}
