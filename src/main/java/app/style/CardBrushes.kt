package app.style

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** Card fills for rows drawn on the dark invite background: unread cards stand out more than read ones. */
object CardBrushes {
    fun readBackground(): Brush = SolidColor(Color.White.copy(alpha = 0.08f))
    fun unreadBackground(): Brush = SolidColor(Color.White.copy(alpha = 0.18f))
    fun outline(): Color = Color.White.copy(alpha = 0.22f)
}
