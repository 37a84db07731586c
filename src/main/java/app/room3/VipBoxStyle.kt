package app.room3

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * The colours of a VIP title box (`app.admin.StateLambda`'s last kind draws it): the fill's vertical gradient
 * [background], the frame's gradient [borderColors], the inner line [innerColor] and the corner diamonds' [shadowColor].
 */
data class VipBoxStyle(
    val background: List<Color>,
    val borderColors: List<Color>,
    val innerColor: Color,
    val shadowColor: Color,
)

/** A diamond of half-diagonal [size] centred on [center]: its shadow a little lower, then the diamond in [color]. */
fun drawDiamondFrame(scope: DrawScope, center: Offset, size: Float, shadowColor: Color, color: Color) {
    fun diamond(c: Offset) = Path().apply {
        moveTo(c.x, c.y - size)
        lineTo(c.x + size, c.y)
        lineTo(c.x, c.y + size)
        lineTo(c.x - size, c.y)
        close()
    }
    scope.drawPath(diamond(Offset(center.x, center.y + size * 0.25f)), shadowColor)
    scope.drawPath(diamond(center), color)
}
