/*
 * Acts as a function whose behaviour is set by kind: kind 0 needs a DrawScope argument, or the
 * cast throws; other kinds ignore the argument and decode only the color field.
 */
package app.cylara.ui

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

// Kind 0 draws the hexagon cluster on a Canvas; any other kind turns the packed offset into an IntOffset.
class ShapeDrawer(
    private val color: Long,
    private val kind: Int,
) : (Any) -> Any {
    override fun invoke(arg: Any): Any {
        return if (kind == 0) {
            val draw = arg as DrawScope
            val stroke = Stroke(width = with(draw) { 1.6.dp.toPx() })
            // The radius scales with height, so a 100 px tall area gives r = 26 and a cluster
            // centre 28.6 px left of the right edge.
            val r = draw.size.height * 0.26f
            val centerX = draw.size.width - 1.1f * r
            val centerY = draw.size.height * 0.5f
            drawHexagon(draw, color, stroke, centerX, centerY, r)
            drawHexagon(draw, color, stroke, centerX, draw.size.height * 0.5f, r * 0.55f)
            // The left pair sits 1.52 r left of centre and 0.88 r above and below it, with radius
            // 0.8 r.
            val rowX = centerX - 1.52f * r
            val y1 = (draw.size.height * 0.5f) - r * 0.88f
            val smallR = r * 0.8f
            drawHexagon(draw, color, stroke, rowX, y1, smallR)
            drawHexagon(draw, color, stroke, rowX, (draw.size.height * 0.5f) + r * 0.88f, smallR)
            val rowX2 = centerX + 0.2f * r
            val y2 = (draw.size.height * 0.5f) - r * 1.76f
            drawHexagon(draw, color, stroke, rowX2, y2, smallR)
            drawHexagon(draw, color, stroke, rowX2, (draw.size.height * 0.5f) + r * 1.76f, smallR)
            Unit
        } else {
            // The packed value holds the x and y floats of an offset
            val x = Float.fromBits((color shr 32).toInt())
            val y = Float.fromBits((color and 0xffffffffL).toInt())
            IntOffset(x.toInt(), y.toInt())
        }
    }
}
