package app.effects

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.math.max

/** A soft round glow of [color] centred at ([x], [y]) as fractions of [width]×[height], fading out over [radius] of the longer side. */
fun DrawScope.drawGlow(width: Float, height: Float, color: Color, x: Float, y: Float, radius: Float) {
    val center = Offset(x * width, y * height)
    val r = radius * max(width, height)
    drawCircle(Brush.radialGradient(listOf(color, Color.Transparent), center, r), r, center)
}

/** One sparkle of the backdrop: its place as fractions of the canvas, its radius in dp and its phase shift. */
data class Sparkle(val x: Float, val y: Float, val scale: Float, val hueShift: Float)

/** The backdrop's fixed sparkles. */
val particleData = listOf(
    Sparkle(0.12f, 0.18f, 2.0f, 0.0f),
    Sparkle(0.78f, 0.12f, 1.5f, 0.3f),
    Sparkle(0.35f, 0.42f, 1.2f, 0.6f),
    Sparkle(0.88f, 0.55f, 1.8f, 0.15f),
    Sparkle(0.2f, 0.75f, 1.4f, 0.45f),
    Sparkle(0.62f, 0.86f, 2.2f, 0.8f),
)
