/*
 * Draws the gift burst effect for one frame, and can be passed wherever a DrawScope lambda is
 * expected. It draws a rotating halo of wedges, then a soft core glow, then a white flash. Next
 * come two particle rings and pulsing star sparks, all around one center point. Animated values
 * are read from the State and Animatable fields each time it draws.
 */
package app.room3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.math.cos
import kotlin.math.sin

internal class GiftBurstCanvas(
    val enabled: Boolean,
    val progress: Float,
    val scale: Float,
    val primaryPoints: List<Particle>,
    val strokeWidth: Float,
    val glowAmount: Animatable<Float, AnimationVector1D>,
    val secondaryPoints: List<Particle>,
    val sparks: List<Spark>,
    val primaryColor: androidx.compose.runtime.MutableState<Offset?>,
    val secondaryColor: androidx.compose.runtime.MutableState<Offset>,
    val primaryAnimation: State<Float>,
    val secondaryAnimation: State<Float>
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // Despite its name, primaryColor holds an offset, and nothing is drawn while it is null.
        val primary = primaryColor.value ?: return
        val secondary = secondaryColor.value
        // The difference of the two offsets is kept as packed bits, with x in the high 32 bits and
        // y in the low 32 bits. Offset(midpoint) rebuilds it, and the halo and spark code unpack
        // it by hand.
        val midpoint = (primary - secondary).packedValue
        // The radius base is 60% of the shorter side, so a 400×300 canvas gives 180. The halo then
        // gets 207 and the core 99.
        val baseRadius = drawScope.size.minDimension * 0.6f
        if (enabled) {
            val haloRadius = baseRadius * 1.15f
            // The primary animation value is used as the halo's rotation in degrees.
            val rotation = (primaryAnimation.value as Number).toFloat()
            if (!(progress <= 0f)) {
                // The 14 wedges are spaced about 25.71 degrees apart.
                val step = 360.0 / 14
                val haloBrush = Brush.radialGradient(
                    listOf(
                        colorRose.copy(alpha = 0.55f),
                        Color.Transparent
                    ),
                    Offset(midpoint),
                    haloRadius,
                )
                val drawContext = drawScope.drawContext
                val previousSize = drawContext.size
                // Saving the canvas keeps the rotation from affecting the core, flash, particles
                // and sparks drawn afterwards.
                drawContext.canvas.save()
                try {
                    drawContext.transform.rotate(rotation, Offset(midpoint))
                    var index = 0
                    while (index < 14) {
                        val angle = index.toDouble() * step
                        // Each wedge reaches a quarter step on each side of its angle, so it
                        // covers half the step and leaves an equal gap.
                        val spread = step / 4
                        val start = Math.toRadians(angle - spread).toFloat()
                        val end = Math.toRadians(angle + spread).toFloat()
                        // Center of the burst, unpacked from the packed offset
                        val centerX = Float.fromBits((midpoint shr 32).toInt())
                        val centerY = Float.fromBits((midpoint and 0xffffffffL).toInt())
                        val path = Path()
                        path.moveTo(centerX, centerY)
                        path.lineTo(
                            cos(start) * haloRadius + centerX,
                            sin(start) * haloRadius + centerY
                        )
                        path.lineTo(
                            cos(end) * haloRadius + centerX,
                            sin(end) * haloRadius + centerY
                        )
                        path.close()
                        // Progress is the wedge alpha, so the halo fades in with the burst.
                        drawScope.drawPath(path, haloBrush, progress)
                        index++
                    }
                } finally {
                    drawContext.canvas.restore()
                    drawContext.size = previousSize
                }
            }
        }

        // The core alpha runs from 0.1925 at progress 0 to 0.55 at progress 1, so the core glow is
        // drawn even when progress is zero.
        val coreProgress = (progress * 0.65f + 0.35f) * 0.55f
        val coreBrush = Brush.radialGradient(
            listOf(
                colorRose.copy(alpha = coreProgress),
                Color.Transparent
            ),
            Offset(midpoint),
            baseRadius * 0.55f,
        )
        drawScope.drawCircle(coreBrush, baseRadius * 0.55f, Offset(midpoint))
        // The flash shrinks and brightens as scale rises. At scale 1 the radius is 0.2× base at
        // alpha 0.85, and at scale 0.5 it is 0.675× base at alpha 0.425.
        if (scale > 0.0f) {
            drawScope.drawCircle(
                Color.White.copy(alpha = 0.85f * scale),
                ((1.0f - scale) * 0.95f + 0.2f) * baseRadius,
                Offset(midpoint),
            )
        }

        if (enabled) {
            // The primary ring uses 1.3× the base radius with size factor 0.075.
            drawParticles(
                drawScope,
                primaryPoints,
                strokeWidth,
                midpoint,
                baseRadius * 1.3f,
                baseRadius * 0.075f
            )
            // The current glow value is passed where the primary call passes strokeWidth, and this
            // ring is skipped while the glow is zero or below.
            if ((glowAmount.value as Number).toFloat() > 0.0f) {
                val useSecondary = (glowAmount.value as Number).toFloat()
                drawParticles(
                    drawScope,
                    secondaryPoints,
                    useSecondary,
                    midpoint,
                    baseRadius * 1.5f,
                    baseRadius * 0.095f
                )
            }
            // Sparks appear only while progress is positive.
            if (progress > 0.0f) {
                for (spark in sparks) {
                    val coords = (secondaryAnimation.value as Number).toFloat()
                    // Pulse stays between 0 and 1. For phase 0 and an animation value of 0.25, it
                    // is sin(π/2)·0.5+0.5 = 1.
                    val pulse =
                        sin((spark.phase * 5.0f + coords) * 6.2831855f) * 0.5f + 0.5f
                    // With base 180, a spark of distance 1 orbits 75.6 from the center and has a
                    // star size of 9 for size 1.
                    val orbit = 0.42f * baseRadius * spark.distance
                    val starSize = 0.05f * baseRadius * spark.size
                    val drawContext2 = drawScope.drawContext
                    val previousSize2 = drawContext2.size
                    drawContext2.canvas.save()
                    try {
                        val transform = drawContext2.transform
                        val cx = cos(spark.angle) * orbit + Float.fromBits((midpoint shr 32).toInt())
                        val cy = sin(spark.angle) * orbit + Float.fromBits((midpoint and 0xffffffffL).toInt())
                        // Translating and then scaling about the origin multiplies starPath's
                        // coordinates by starSize and places them at the spark's position.
                        transform.translate(cx, cy)
                        transform.scale(starSize, starSize, Offset.Zero)
                        drawScope.drawPath(
                            starPath,
                            Color.White,
                            (pulse * progress).coerceIn(0.0f, 1.0f),
                        )
                    } finally {
                        // Restoring the canvas and size undoes this spark's translate and scale
                        // before the next spark is drawn.
                        drawContext2.canvas.restore()
                        drawContext2.size = previousSize2
                    }
                }
            }
        }
    }
}
