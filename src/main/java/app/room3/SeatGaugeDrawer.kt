/*
 * Draws a gold framed gauge scaled to the canvas's smaller side, in painter's order so each later
 * shape covers earlier ones. The plate, inner panel, studs and tabs are fixed. Progress, clamped
 * to 0..1, narrows the fill bar, fades in three copies of heartPath and fades out the dial. Phase
 * turns the dial's ticks and spokes, and a positive pulse adds a sheen on top. All three values
 * are fixed per instance, so a new drawer is needed for each new frame state.
 */
package app.room3

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.withTransform
import util.pulseRadius

/**
 * Being a (DrawScope) -> Unit, an instance can be passed wherever a drawing lambda is expected.
 * Phase is used as an angle in degrees.
 */
class SeatGaugeDrawer(
    private val progress: Float,
    private val phase: Float,
    private val pulse: Float,
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        drawScope.run {
            // All sizes derive from the smaller side. For a 200 x 300 canvas, unit is 200, the
            // frame is 168 x 148, ox is 16 and oy is (300 - 148) / 2 - 4 = 72.
            val unit = size.minDimension
            val boxW = unit * 0.84f
            val boxH = unit * 0.74f
            val ox = (size.width - boxW) / 2f
            val oy = (size.height - boxH) / 2f - unit * 0.02f
            val corner = CornerRadius(unit * 0.08f)

            // Shadow strip under the frame.
            drawRect(
                Color.Black.copy(alpha = 0.3f),
                topLeft = Offset(ox + boxW * 0.06f, oy + boxH + unit * 0.01f),
                size = Size(boxW * 0.88f, unit * 0.07f),
            )

            // Two small bars along the bottom edge.
            val bulb = unit * 0.06f
            // The bars start 30% of their height above the frame's bottom edge. Because the plate
            // is drawn after them, it covers that overlap, and only the lower part shows.
            val hookY = oy + boxH - bulb * 0.3f
            drawRoundRect(
                colorPurple,
                topLeft = Offset(ox + boxW * 0.10f, hookY),
                size = Size(boxW * 0.16f, bulb),
                cornerRadius = CornerRadius(bulb * 0.3f),
            )
            // The left position mirrors the first bar: it ends at 0.9 of the frame width, just as
            // the first starts at 0.10.
            drawRoundRect(
                colorPurple,
                topLeft = Offset(ox + boxW * 0.9f - boxW * 0.16f, hookY),
                size = Size(boxW * 0.16f, bulb),
                cornerRadius = CornerRadius(bulb * 0.3f),
            )

            // Frame plate with a three-stop vertical gradient, then its outline.
            drawRoundRect(
                Brush.verticalGradient(
                    listOf(
                        Color(0xFFFFE9A0),
                        Color(0xFFFFC107),
                        Color(0xFFE67E00),
                    ),
                    oy, oy + boxH,
                ),
                topLeft = Offset(ox, oy),
                size = Size(boxW, boxH),
                cornerRadius = corner,
            )
            // The outline is drawn after the gradient fill so the stroke sits on top of the
            // plate's edge.
            drawRoundRect(
                colorPurple,
                topLeft = Offset(ox, oy),
                size = Size(boxW, boxH),
                cornerRadius = corner,
                style = Stroke(unit * 0.022f),
            )

            // Inner panel with a radial gradient.
            val inX = ox + boxW * 0.11f
            // The panel is inset 11% of the width on each side and 12% of the height at the top
            // and bottom.
            val inY = oy + boxH * 0.12f
            val inW = boxW * 0.78f
            val inH = boxH * 0.76f
            drawRoundRect(
                Brush.radialGradient(
                    listOf(Color(0xFFFFFDE7), Color(0xFFFFCA28), Color(0xFF5D3200)),
                    center = Offset(inX + inW / 2f, inY + inH / 2f),
                    radius = inW * 0.75f,
                ),
                topLeft = Offset(inX, inY),
                size = Size(inW, inH),
                cornerRadius = CornerRadius(unit * 0.045f),
            )

            // Clamping keeps every later formula in range. Out-of-range progress draws the same as
            // 0 or 1.
            val level = progress.coerceIn(0f, 1f)

            // Above 30% progress, three scaled copies of the shared path fade in.
            if (level > 0.3f) {
                // This maps 0.3..1 to 0..1 for the copies' alpha. At level 0.65, warmth is 0.35 /
                // 0.7 = 0.5.
                val warmth = ((level - 0.3f) / 0.7f).coerceIn(0f, 1f)
                val heartSize = inH * 0.34f
                // Each triple gives the x and y anchor as fractions of the inner panel, plus a
                // size factor applied to heartSize.
                listOf(
                    Triple(0.62f, 0.60f, 1f),
                    Triple(0.40f, 0.70f, 0.8f),
                    Triple(0.82f, 0.72f, 0.7f),
                ).forEach { (cx, cy, scale) ->
                    withTransform({
                        // Translate runs before scale, so heartPath's own origin lands on the
                        // anchor and its coordinates are multiplied by heartSize times the factor.
                        translate(inX + inW * cx, inY + inH * cy)
                        scale(heartSize * scale, heartSize * scale, pivot = Offset.Zero)
                    }) {
                        drawPath(heartPath, goldBrush, alpha = warmth)
                    }
                }
            }

            // Fill bar that narrows as progress grows; skipped once it is
            // no wider than 1% of the unit.
            val barW = inW * (1f - 0.86f * level)
            // With level clamped, barW is at least 0.14 x inW, which is about 0.092 x unit. For a
            // positive unit the check therefore holds.
            if (barW > unit * 0.01f) {
                drawRoundRect(
                    Brush.linearGradient(
                        listOf(Color(0xFFFFE082), Color(0xFFFFA000)),
                        Offset(inX, inY),
                        Offset(inX + inW, inY + inH),
                    ),
                    topLeft = Offset(inX, inY),
                    size = Size(barW, inH),
                    cornerRadius = CornerRadius(unit * 0.045f),
                )
                // Outline of the bar.
                drawRoundRect(
                    colorPurple,
                    topLeft = Offset(inX, inY),
                    size = Size(barW, inH),
                    cornerRadius = CornerRadius(unit * 0.045f),
                    style = Stroke(unit * 0.014f),
                )

                // Dial centred on the bar: gradient disc with a rim, ticks,
                // spokes and a hub, fading out as progress grows.
                val knobFade = (1f - level * 2.2f).coerceIn(0f, 1f)
                // knobFade reaches 0 once level is about 0.455 (1 / 2.2) or more, and then the
                // whole dial is skipped. At level 0.2, alpha is 0.56.
                if (knobFade > 0f) {
                    val center = Offset(inX + barW / 2f, inY + inH / 2f)
                    // The dial is 0.24 of the smaller of bar width and panel height, so it shrinks
                    // as the bar narrows.
                    val radius = minOf(barW, inH) * 0.24f
                    drawCircle(
                        Brush.radialGradient(
                            listOf(Color(0xFFFFF8E1), Color(0xFFC79100)),
                            center = center,
                            radius = radius,
                        ),
                        radius = radius,
                        center = center,
                        alpha = knobFade,
                    )
                    // The rim stroke is drawn after the filled disc so it stays visible over the
                    // gradient's edge.
                    drawCircle(
                        colorPurple,
                        radius = radius,
                        center = center,
                        style = Stroke(radius * 0.14f),
                        alpha = knobFade,
                    )
                    // Twelve ticks around the rim, rotated by phase.
                    repeat(12) { hour ->
                        withTransform({ rotate(phase + hour * 30f, pivot = center) }) {
                            // Twelve steps of 30 degrees cover the full circle. Each tick runs
                            // from 0.92 to 0.72 of the radius, measured from the centre.
                            drawLine(
                                colorPurple,
                                start = Offset(center.x, center.y - radius * 0.92f),
                                end = Offset(center.x, center.y - radius * 0.72f),
                                strokeWidth = radius * 0.07f,
                                alpha = knobFade,
                            )
                        }
                    }
                    // Three spokes with end dots, turning at 1.5x the phase.
                    repeat(3) { hand ->
                        withTransform({ rotate(phase * 1.5f + hand * 120f, pivot = center) }) {
                            // The three spokes sit 120 degrees apart and reach 1.55 times the
                            // radius, past the rim.
                            drawLine(
                                colorPurple,
                                start = center,
                                end = Offset(center.x, center.y - radius * 1.55f),
                                strokeWidth = radius * 0.18f,
                                cap = StrokeCap.Round,
                                alpha = knobFade,
                            )
                            // The end dot is drawn inside the same rotation, so it stays on the
                            // spoke's tip.
                            drawCircle(
                                colorPurple,
                                radius = radius * 0.2f,
                                center = Offset(center.x, center.y - radius * 1.55f),
                                alpha = knobFade,
                            )
                        }
                    }
                    // The hub is drawn last in the dial so it covers where the spokes meet.
                    drawCircle(
                        colorPurple,
                        radius = radius * 0.22f,
                        center = center,
                        alpha = knobFade,
                    )
                }
            }

            // Two tabs on the left edge of the frame.
            val pillarW = unit * 0.045f
            val pillarH = boxH * 0.14f
            // Shifting left by half the tab width centres the tabs on the frame's left edge.
            val px = ox - pillarW * 0.5f
            drawRoundRect(
                colorPurple,
                topLeft = Offset(px, oy + boxH * 0.2f),
                size = Size(pillarW, pillarH),
                cornerRadius = CornerRadius(pillarW * 0.4f),
            )
            drawRoundRect(
                colorPurple,
                topLeft = Offset(px, oy + boxH * 0.66f),
                size = Size(pillarW, pillarH),
                cornerRadius = CornerRadius(pillarW * 0.4f),
            )

            // Corner studs: a filled circle with an outline.
            listOf(
                Offset(ox + boxW * 0.055f, oy + boxH * 0.06f),
                Offset(ox + boxW * 0.945f, oy + boxH * 0.06f),
                Offset(ox + boxW * 0.055f, oy + boxH * 0.94f),
                Offset(ox + boxW * 0.945f, oy + boxH * 0.94f),
            ).forEach { studPos ->
                drawCircle(Color(0xFFFFF3C4), radius = unit * 0.018f, center = studPos)
                // The outline uses a stroke 40% of the stud's radius, drawn over the filled stud.
                drawCircle(
                    colorPurple,
                    radius = unit * 0.018f,
                    center = studPos,
                    style = Stroke(unit * 0.018f * 0.4f),
                )
            }

            // Diagonal sheen across the frame while pulse is positive.
            if (pulse > 0f) {
                // The result is used as the x where the sheen gradient starts. The band then runs
                // 0.45 of the frame width to the right across the frame's height.
                val cxP = pulseRadius(pulse, boxW, 2.2f, ox - boxW * 0.6f)
                // The sheen is drawn as the frame's rounded rect, so it stays inside the frame's
                // corners.
                drawRoundRect(
                    Brush.linearGradient(
                        listOf(Color.Transparent, Color.White.copy(alpha = 0.55f), Color.Transparent),
                        start = Offset(cxP, oy),
                        end = Offset(cxP + boxW * 0.45f, oy + boxH),
                    ),
                    topLeft = Offset(ox, oy),
                    size = Size(boxW, boxH),
                    cornerRadius = corner,
                )
            }
        }
    }
}
