package app.cylara.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import kotlin.math.cos
import kotlin.math.sin

/** Outlines a pointy-top hexagon of circumradius r around (cx, cy); color is a packed Color value. */
internal fun drawHexagon(draw: DrawScope, color: Long, stroke: Stroke, cx: Float, cy: Float, r: Float) {
    val path = Path()
    for (i in 0 until 6) {
        val angle = Math.toRadians(60.0 * i - 30.0)
        val x = cx + r * cos(angle).toFloat()
        val y = cy + r * sin(angle).toFloat()
        if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
    }
    path.close()
    draw.drawPath(path, Color(color.toULong()), style = stroke)
}
