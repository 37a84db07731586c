/*
 * Draw and layer callbacks driven by one animated Float State, picked by kind. Kind 0 copies the
 * value into a graphics layer's scale, and kind 1 draws a ring with a sweep-gradient arc covering
 * that fraction of a turn. Other kinds draw a rounded progress bar with a knob at that fraction of
 * the width. The state is read inside invoke, so each call draws the current value.
 */
package app.palette

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.colors.FillColor
import app.colors.FillHighlightColor
import app.colors.TrackColor
import app.colors.TrackHighlightColor
import app.theme.ColorAccent
import app.theme.ColorGold

class SpinnerDrawBlock(
    @JvmField val progressState: State<Float>,
    /** 0 = press scale, 1 = spinner arc, any other = progress bar */
    @JvmField val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val scope = p1 as GraphicsLayerScope
                scope.also {
                    val value = progressState.value
                    it.scaleX = value
                    it.scaleY = progressState.value
                }
            }
            1 -> {
                val scope = p1 as DrawScope
                scope.apply {
                    // On a 100x100 canvas the stroke is 5 and the track radius 45, so the ring's
                    // outer edge at 47.5 stays inside the bounds.
                    val stroke = size.minDimension * 0.05f
                    val radius = size.minDimension / 2 - stroke
                    drawCircle(
                        color = Color.White.copy(alpha = 0.15f),
                        radius = radius,
                        style = Stroke(width = stroke),
                    )
                    // Gold at both ends lets the sweep gradient meet itself at the seam without a
                    // hard colour jump.
                    val palette = listOf(
                        ColorGold, ColorAccent, Color(0xFFFFF59D), ColorGold,
                    )
                    val brush = Brush.sweepGradient(palette)
                    // For example, progress 0.25 sweeps 90 degrees clockwise from the top.
                    val angle = progressState.value * 360f
                    // Offsetting by stroke and shrinking by twice the stroke insets the arc box on
                    // every side; on 100x100 it spans 5 to 95, a radius-45 ring matching the
                    // track.
                    val inset = 2f * stroke
                    // R8 dropped the arc's constant arguments: it starts at the top (-90°) and is a
                    // stroke, not a wedge (useCenter false).
                    drawArc(
                        brush,
                        -90f,
                        angle,
                        false,
                        Offset(stroke, stroke),
                        Size(size.width - inset, size.height - inset),
                        1f,
                        Stroke(width = stroke, cap = StrokeCap.Round),
                        null,
                        BlendMode.SrcOver,
                    )
                }
            }
            else -> {
                val scope = p1 as DrawScope
                val progress = progressState.value
                scope.apply {
                    val width = size.width
                    val height = size.height
                    val half = height / 2
                    val corner = CornerRadius(half, half)
                    // Progress from 0 to 1 moves the knob centre across the width; for example,
                    // width 200, height 20 and progress 0.5 give a fillX of 100.
                    val fillX = width * progress
                    drawRoundRect(
                        color = TrackColor,
                        cornerRadius = corner,
                    )
                    // The highlight covers the lower 45% of the bar, starting 55% of the way down.
                    val highlightTop = height * 0.55f
                    val highlightHeight = height * 0.45f
                    drawRoundRect(
                        color = TrackHighlightColor,
                        topLeft = Offset(0f, highlightTop),
                        size = Size(width, highlightHeight),
                        cornerRadius = corner,
                        alpha = 0.45f,
                    )
                    // The fill runs half a height past the knob centre, e.g. to 110 for a fillX of
                    // 100, so its rounded end lies under the knob of radius 10.4; at progress 0, a
                    // cap 10 wide still shows.
                    val fillEnd = fillX + half
                    drawRoundRect(
                        color = FillColor,
                        size = Size(fillEnd, height),
                        cornerRadius = corner,
                    )
                    drawRoundRect(
                        color = FillHighlightColor,
                        topLeft = Offset(0f, highlightTop),
                        size = Size(fillEnd, highlightHeight),
                        cornerRadius = corner,
                        alpha = 0.45f,
                    )
                    // The groove and ticks are drawn after the fill so they show over both track
                    // and fill, and the knob circles come last to cover them; inset is reused as
                    // the inner knob radius.
                    val inset = height * 0.4f
                    drawLine(
                        color = Color(0xFFD7B98E),
                        start = Offset(inset, half),
                        end = Offset(width - inset, half),
                        strokeWidth = height * 0.16f,
                        cap = StrokeCap.Round,
                        alpha = 0.55f,
                    )
                    // Slanted ticks along the groove, one every 7dp
                    val step = 7.dp.toPx()
                    // With height 20, width 200 and density 1, ticks start at x 10 and repeat
                    // every 7px up to 185, giving 26 ticks that each slant 3.15px to the right.
                    val edge = height * 0.5f
                    var x = edge
                    while (x < width - edge) {
                        val tick = 0.08f * height
                        drawLine(
                            color = Color(0xFF8D6E4A),
                            start = Offset(x, half - tick),
                            end = Offset(step * 0.45f + x, half + tick),
                            strokeWidth = 1.dp.toPx(),
                            alpha = 0.5f,
                        )
                        x += step
                    }
                    // The knob radius of 0.52 times the height is larger than the bar's half
                    // height, so the knob overhangs the bar at the top and bottom.
                    drawCircle(
                        color = Color(0xFF5D4037),
                        radius = height * 0.52f,
                        center = Offset(fillX, half),
                    )
                    drawCircle(
                        color = Color(0xFFD7B98E),
                        radius = inset,
                        center = Offset(fillX, half),
                    )
                    // The shine sits above and left of the knob centre, offset by 10% of the
                    // height each way.
                    val shine = height * 0.1f
                    drawCircle(
                        color = Color(0xFFFFF3E0),
                        radius = height * 0.14f,
                        center = Offset(fillX - shine, half - shine),
                        alpha = 0.8f,
                    )
                }
            }
        }
    }
}
