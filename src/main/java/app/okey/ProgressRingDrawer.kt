/*
 * Draws a circular progress ring: a faint white circle serves as the track, and a rounded arc in
 * the given color sits on top, starting at the top and sweeping clockwise by progress times 360
 * degrees.
 */
package app.okey

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

internal class ProgressRingDrawer(
    private val colorValue: Color,
    private val progress: Float,
) : (DrawScope) -> Unit {
    override fun invoke(canvas: DrawScope) {
        val stroke = with(canvas) { 4.dp.toPx() }
        // Insetting by half the stroke keeps the centered stroke inside the canvas; for example, a
        // 10 px stroke on a 100 px canvas gives radius 45 and an arc box of 90 px at (5, 5).
        val half = stroke / 2f
        // Arka halka
        canvas.drawCircle(
            Color.White.copy(alpha = 0.15f),
            radius = canvas.size.minDimension / 2f - half,
            style = Stroke(width = stroke),
        )

        // Dolu kısım (ilerleme)
        canvas.drawArc(
            colorValue,
            startAngle = -90f,
            sweepAngle = progress * 360f,
            useCenter = false,
            topLeft = Offset(half, half),
            size = Size(canvas.size.width - stroke, canvas.size.height - stroke),
            style = Stroke(width = stroke, cap = StrokeCap.Round),
        )
    }
}
