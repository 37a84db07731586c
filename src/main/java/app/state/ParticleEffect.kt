/*
 * Turns one invoke-style call into one of three jobs, chosen by kind. Kind 0 ends a
 * RecomposeScopeImpl with count as the token and hands the Composition to the lambda that end
 * returns. Kind 1 draws a firework animation into a DrawScope on every call, timed by an
 * Animatable: a rocket climbs along a curve until 1900, then a main burst and count staggered
 * smaller bursts play. Any other kind moves slot count part of the way toward a SlotMove's target
 * slot and returns an IntOffset. For each kind, the constructor must set subject and payload to
 * the types its branch casts them to.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.state

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.Composition
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.IntOffset
import app.room3.RocketUi
import app.ui.slot.SlotMove
import app.ui.slot.SlotPositions
import com.pelvalin.app.data.net.RocketExplodedEvent
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * Shared function object whose behaviour depends on [kind]:
 * 0 drops stale observations of a scope, 1 draws the rocket launch and its firework bursts,
 * any other value computes an animated integer offset.
 */
class ParticleEffect : (Any?) -> Any? {
    /**
     * Selects the branch of invoke. The second constructor always sets 1; the first takes any
     * value, and every value other than 0 and 1 reaches the slot-offset branch.
     */
    val kind: Int
    /**
     * Cast per branch: a RecomposeScopeImpl for kind 0, an Animatable whose value is a Number for
     * kind 1, and SlotPositions otherwise. A mismatch fails with ClassCastException at the cast,
     * not at construction.
     */
    val subject: Any?
    val payload: Any?
    val count: Int

    /**
     * General constructor that stores the four values as given. The caller must pair kind with
     * matching subject and payload types, because nothing is checked here.
     */
    constructor(count: Int, kind: Int, subject: Any?, payload: Any?) {
        this.kind = kind
        this.subject = subject
        this.count = count
        this.payload = payload
    }

    /**
     * Constructor for the firework drawing. Here count is the number of follow-up bursts, and the
     * event supplies the seed that places and colours them.
     */
    constructor(subject: Animatable<*, *>, payload: RocketExplodedEvent, count: Int) {
        kind = 1
        this.subject = subject
        this.payload = payload
        this.count = count
    }

    /**
     * Stateless apart from the fields: every call recomputes its result from subject, payload,
     * count and arg. The same instance can therefore be invoked on every frame.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {

            0 -> {
                // R8's copy of the runtime's own RecomposeScopeImpl.end lambda (it drops the
                // observations the scope recorded under another token than count), built on the
                // scope's and the composition's private members: the runtime's lambda runs instead.
                (subject as RecomposeScopeImpl).end(count)?.invoke(arg as Composition)
                // Returns Unit whether or not end produced a lambda to run.
                Unit
            }

            1 -> {
                // The drawing branch needs a DrawScope argument and returns Unit. It reads
                // canvas.size on every call, so it adapts to resizes between frames.
                val canvas = arg as DrawScope
                // The animated value drives all timing: below 1900 the rocket flies, from 1900 to
                // 3200 the main burst plays, and from 2150 the follow-up bursts start.
                val elapsed = ((subject as Animatable<*, *>).value as Number).toFloat()
                // Reads the high 32 bits of canvas.size.packedValue as w and the low 32 bits as h, both as
                // float bit patterns.
                val w = Float.fromBits((canvas.size.packedValue shr 32).toInt())
                val h = Float.fromBits((canvas.size.packedValue and 0xFFFFFFFFL).toInt())
                // Packs x into the high 32 bits and y into the low 32 bits, the same layout read
                // back from canvas.size. The burst point sits at half the width and 42% of the
                // height.
                val cloudCenter = ((w / 2f).toRawBits().toLong() shl 32) or
                        ((0.42f * h).toRawBits().toLong() and 0xFFFFFFFFL)
                // The rocket and its flame are drawn only during launch. After 1900 only bursts
                // remain.
                if (elapsed < 1900f) {
                    val launchT = elapsed / 1900f
                    // Smoothstep easing of launchT. For example, launchT 0.25 gives 2.5 × 0.0625 =
                    // 0.15625, launchT 0.5 gives 0.5, and launchT 1 gives 1. The rocket therefore
                    // starts and ends slowly along the curve.
                    val expandT = (3f - launchT * 2f) * (launchT * launchT)
                    // Two of the curve's three packed points lie partly off-canvas, at x −0.12w
                    // with y 1.04h and at x 1.15w with y 0.86h. The curve therefore enters from
                    // outside the visible area.
                    val cloudTopLeft = ((-0.12f * w).toRawBits().toLong() shl 32) or
                            ((1.04f * h).toRawBits().toLong() and 0xFFFFFFFFL)
                    val cloudBottomRight = ((1.15f * w).toRawBits().toLong() shl 32) or
                            ((0.86f * h).toRawBits().toLong() and 0xFFFFFFFFL)
                    val headCenter = RocketUi.bezierPoint(cloudTopLeft, cloudBottomRight, cloudCenter, expandT)
                    // A sample 0.02 earlier on the curve gives the direction of travel. At expandT
                    // 0 both samples coincide, atan2(0, 0) is 0, and the angle becomes 90°.
                    val trail = RocketUi.bezierPoint(
                        cloudTopLeft, cloudBottomRight, cloudCenter, (expandT - 0.02f).coerceAtLeast(0f)
                    )
                    val headX = Float.fromBits((headCenter shr 32).toInt())
                    val headY = Float.fromBits((headCenter and 0xFFFFFFFFL).toInt())
                    // Converts the heading from radians to degrees and adds 90°. The rocket is
                    // modelled with its nose toward negative y, so after the rotation the nose
                    // points along the motion; moving toward +x gives a 90° turn.
                    val rocketAngle = atan2(
                        headY - Float.fromBits((trail and 0xFFFFFFFFL).toInt()),
                        headX - Float.fromBits((trail shr 32).toInt()),
                    ) * 180f / 3.1415927f + 90f

                    // Flame trail: up to 14 fading circles following the rocket's path
                    for (i in 1..14) {
                        // Each trail circle lags 0.012 further back along the curve. The loop
                        // stops at the first negative parameter, so at expandT 0.05 only circles 1
                        // to 4 are drawn (0.038, 0.026, 0.014 and 0.002).
                        val trailT = expandT - 0.012f * i
                        if (trailT < 0f) break
                        val trailPos = RocketUi.bezierPoint(cloudTopLeft, cloudBottomRight, cloudCenter, trailT)
                        val baseColor = if (i % 2 == 0) RocketUi.secondaryFlameColor else RocketUi.flameColor
                        // Older circles are fainter. Circle 1 gets (1 − 1/15) × 0.7 ≈ 0.653 alpha
                        // and circle 14 gets about 0.047.
                        val fade = ((1f - i / 15f) * 0.7f).coerceIn(0f, 1f)
                        // This value is used as the circle radius in dp. It shrinks 0.65 per step,
                        // and the floor keeps circle 14 at 2 (11 − 9.1 = 1.9 is clamped up).
                        val flameWidth = canvas.density * (11f - 0.65f * i).coerceAtLeast(2f)
                        // A small wiggle of up to 3 dp on each axis, phase-shifted per circle,
                        // makes the trail flicker instead of tracing a clean line.
                        val xOff = sin(elapsed / 40f + i) * 3f
                        val trailX = canvas.density * xOff + Float.fromBits((trailPos shr 32).toInt())
                        val yOff = cos(elapsed / 45f + i) * 3f
                        val trailY = canvas.density * yOff + Float.fromBits((trailPos and 0xFFFFFFFFL).toInt())
                        canvas.drawCircle(
                            Color(baseColor.toULong()).copy(alpha = fade), flameWidth,
                            Offset((trailX.toRawBits().toLong() shl 32) or (trailY.toRawBits().toLong() and 0xFFFFFFFFL)),
                        )
                    }

                    // Rocket is drawn around (0,0) in a layer translated to its head and turned along its heading
                    val rocketSize = (launchT * 0.25f + 0.8f) * (canvas.density * 20f)
                    // The rocket scales from 0.8 × 20 = 16 dp at launch to 1.05 × 20 = 21 dp at
                    // 1900. All rocket shapes below are multiples of this size around the origin.
                    val drawContext = canvas.drawContext
                    val previousSize = drawContext.size
                    // Saving before the translate and rotate confines both to the rocket. The
                    // finally block undoes them, so the bursts below draw in unrotated canvas
                    // coordinates even if a draw call throws.
                    drawContext.canvas.save()
                    try {
                        val transform = drawContext.transform
                        transform.translate(headX, headY)
                        // The rocket turns to its heading plus a sway of up to ±2° driven by
                        // sin(elapsed / 60).
                        transform.rotate(sin(elapsed / 60f) * 2f + rocketAngle, Offset.Zero)
                        // Varies between 0.82 and 1.18 and stretches only the flame lengths.
                        val wobble = sin(elapsed / 22f) * 0.18f + 1f

                        // Exhaust flame
                        val flamePath = Path()
                        // The flame starts at 1.9 × size, just inside the body's bottom edge at
                        // 2.0 × size (−1.7 + 3.7).
                        val finH = rocketSize * 1.9f
                        flamePath.moveTo(-0.62f * rocketSize, finH)
                        // The outer flame tip runs from 4.524 to 5.676 × size as the wobble
                        // swings. The quadratic control point sits there, so the visible tip falls
                        // short of it.
                        val flameTipY = (wobble * 3.2f + 1.9f) * rocketSize
                        val finW = rocketSize * 0.62f
                        flamePath.quadraticTo(0f, flameTipY, finW, finH)
                        flamePath.close()
                        // The gradient spans from the flame base to the control-point y, so the
                        // last colour is reached only beyond the curve's drawn tip.
                        val flameBrush = Brush.verticalGradient(
                            listOf(
                                Color(RocketUi.flameColor.toULong()),
                                Color(RocketUi.secondaryFlameColor.toULong()),
                                Color(16727296),
                            ),
                            finH, flameTipY,
                        )
                        canvas.drawPath(flamePath, flameBrush)

                        // A shorter, narrower white core at 90% alpha is drawn over the outer
                        // flame.
                        val innerFlamePath = Path()
                        innerFlamePath.moveTo(-0.3f * rocketSize, finH)
                        innerFlamePath.quadraticTo(0f, (wobble * 1.7f + 1.9f) * rocketSize, rocketSize * 0.3f, finH)
                        innerFlamePath.close()
                        val highlightColor = Color.White
                        canvas.drawPath(innerFlamePath, highlightColor.copy(alpha = 0.9f))

                        // Fins on both sides
                        val finPath = Path()
                        // Both fins share one path and one gradient. Each is a triangle with its
                        // inner edge on the body side at ±0.95 × size, running from 0.6 to 1.7 ×
                        // size, and its outer point at ±2 × size and 2.2 × size.
                        val leftFinX = rocketSize * -0.95f
                        val finTop = 0.6f * rocketSize
                        finPath.moveTo(leftFinX, finTop)
                        val finBottom = 2.2f * rocketSize
                        finPath.lineTo(-2f * rocketSize, finBottom)
                        val finBase = rocketSize * 1.7f
                        finPath.lineTo(leftFinX, finBase)
                        finPath.close()
                        val rightFinX = rocketSize * 0.95f
                        finPath.moveTo(rightFinX, finTop)
                        val twiceSize = rocketSize * 2f
                        finPath.lineTo(twiceSize, finBottom)
                        finPath.lineTo(rightFinX, finBase)
                        finPath.close()
                        canvas.drawPath(
                            finPath,
                            Brush.verticalGradient(
                                listOf(Color(4294922834L), Color(4290190364L)),
                                finTop, finBottom,
                            ),
                        )

                        // Body
                        val bodyBrush = Brush.horizontalGradient(
                            listOf(
                                Color(4289773253L),
                                highlightColor,
                                Color(4291811548L),
                            ),
                            -rocketSize, rocketSize,
                        )
                        // The body spans x −size to +size and y −1.7 to 2.0 × size, with corners
                        // rounded by half the size. The horizontal gradient puts white in the
                        // middle for a rounded look.
                        canvas.drawRoundRect(
                            bodyBrush,
                            Offset(((-rocketSize).toRawBits().toLong() shl 32) or
                                    ((-1.7f * rocketSize).toRawBits().toLong() and 0xFFFFFFFFL)),
                            Size((twiceSize.toRawBits().toLong() shl 32) or
                                    ((3.7f * rocketSize).toRawBits().toLong() and 0xFFFFFFFFL)),
                            CornerRadius(((rocketSize * 0.5f).toRawBits().toLong() shl 32) or
                                    ((rocketSize * 0.5f).toRawBits().toLong() and 0xFFFFFFFFL)),
                        )

                        // Nose cone
                        val nosePath = Path()
                        // The nose base at −1.5 × size lies inside the body's top edge at −1.7 ×
                        // size, so no gap shows. Its tip reaches −4 × size.
                        val noseBaseY = rocketSize * -1.5f
                        nosePath.moveTo(-rocketSize, noseBaseY)
                        val noseCurveY = -3.2f * rocketSize
                        val noseTipY = -4f * rocketSize
                        nosePath.quadraticTo(-0.9f * rocketSize, noseCurveY, 0f, noseTipY)
                        nosePath.quadraticTo(rocketSize * 0.9f, noseCurveY, rocketSize, noseBaseY)
                        nosePath.close()
                        canvas.drawPath(
                            nosePath,
                            Brush.verticalGradient(
                                listOf(Color(4294937216L), Color(4292149248L)),
                                noseTipY, noseBaseY,
                            ),
                        )

                        // Band across the body
                        canvas.drawRect(
                            Color(RocketUi.accentColor.toULong()),
                            Offset(((-rocketSize).toRawBits().toLong() shl 32) or (rightFinX.toRawBits().toLong() and 0xFFFFFFFFL)),
                            Size((twiceSize.toRawBits().toLong() shl 32) or
                                    ((rocketSize * 0.32f).toRawBits().toLong() and 0xFFFFFFFFL)),
                        )

                        // Porthole ring and glass
                        val windowY = rocketSize * -0.45f
                        // The porthole sits on the centre line at −0.45 × size. The white ring has
                        // radius 0.62 × size and the glass radius 0.46 × size, which leaves a 0.16
                        // × size rim.
                        val windowCenter = (0f.toRawBits().toLong() shl 32) or (windowY.toRawBits().toLong() and 0xFFFFFFFFL)
                        canvas.drawCircle(highlightColor, finW, Offset(windowCenter))
                        val glassColors = listOf(Color(4286634239L), Color(4278351805L))
                        // Also reused as the nozzle's left x. The nozzle therefore spans −0.6 to
                        // +0.6 × size, 1.2 wide, from y 1.95 × size.
                        val shift = rocketSize * -0.6f
                        canvas.drawCircle(
                            Brush.radialGradient(
                                glassColors,
                                Offset(((rocketSize * -0.15f).toRawBits().toLong() shl 32) or
                                        (shift.toRawBits().toLong() and 0xFFFFFFFFL)),
                                rocketSize * 0.7f,
                            ),
                            rocketSize * 0.46f,
                            Offset(windowCenter),
                        )

                        // Nozzle
                        canvas.drawRect(
                            Color(4283723386L),
                            Offset((shift.toRawBits().toLong() shl 32) or
                                    ((rocketSize * 1.95f).toRawBits().toLong() and 0xFFFFFFFFL)),
                            Size(((rocketSize * 1.2f).toRawBits().toLong() shl 32) or
                                    ((0.22f * rocketSize).toRawBits().toLong() and 0xFFFFFFFFL)),
                        )
                    } finally {
                        // Restores the transform from the matching save and puts the draw size
                        // back to its value before the rocket was drawn.
                        drawContext.canvas.restore()
                        drawContext.size = previousSize
                    }
                }

                // Main-burst progress, clamped to 0..1. For example, elapsed 2550 gives 650 / 1300
                // = 0.5.
                val burstT = ((elapsed - 1900f) / 1300f).coerceIn(0f, 1f)
                val colors = RocketUi.sparkColors
                // The seed makes the spark angles, burst positions and colours repeat for the same
                // event on every frame.
                val seed = (payload as RocketExplodedEvent).seed
                // Main burst at the cloud center
                if (elapsed >= 1900f && burstT < 1f) {
                    val fade = 1f - burstT
                    // Ease-out from fade. At burstT 0.5, fade is 0.5 and grow is 0.75, so the glow
                    // radius is (0.5625 + 0.25) × 0.55w ≈ 0.447w.
                    val grow = 1f - fade * fade
                    val ringSize = w * 0.55f
                    val glowRadius = (grow * 0.75f + 0.25f) * ringSize
                    val glow = Brush.radialGradient(
                        listOf(
                            Color.White.copy(alpha = fade * 0.85f),
                            Color(RocketUi.flameColor.toULong()).copy(alpha = fade * 0.5f),
                            Color.Transparent,
                        ),
                        Offset(cloudCenter), glowRadius,
                    )
                    canvas.drawCircle(glow, glowRadius, Offset(cloudCenter))
                    // Two rings expand with grow to 0.9 and 0.62 of ringSize and fade out with the
                    // glow.
                    canvas.drawCircle(
                        Color(RocketUi.accentColor.toULong()).copy(alpha = fade), ringSize * 0.9f * grow, Offset(cloudCenter),
                        style = Stroke(width = canvas.density * 5f),
                    )
                    canvas.drawCircle(
                        Color(RocketUi.flameColor.toULong()).copy(alpha = fade), ringSize * 0.62f * grow, Offset(cloudCenter),
                        style = Stroke(width = canvas.density * 3f),
                    )
                    // The 48 sparks at 7.5° spacing cover a full turn. Seeded noise nudges each
                    // angle, and 0.017453292 converts degrees to radians.
                    for (i in 0 until 48) {
                        val angle = (RocketUi.noise(i, seed) * 6f + i * 7.5f) * 0.017453292f
                        // Each spark gets its own seed-independent distance factor, so the ring of
                        // sparks is ragged.
                        val spread = (RocketUi.noise(i, 3) * 0.3f + 0.7f) * ((grow * 0.85f + 0.25f) * ringSize)
                        val sparkColor = colors[i % colors.size].copy(alpha = fade)
                        val sparkRadius = canvas.density * (fade * 4.5f + 1f)
                        // Sparks sag downward by 60 dp × burstT². At burstT 0.5 that is 15 dp.
                        val sparkX = cos(angle) * spread + Float.fromBits((cloudCenter shr 32).toInt())
                        val sparkY = canvas.density * 60f * burstT * burstT +
                                (sin(angle) * spread + Float.fromBits((cloudCenter and 0xFFFFFFFFL).toInt()))
                        canvas.drawCircle(
                            sparkColor, sparkRadius,
                            Offset((sparkX.toRawBits().toLong() shl 32) or (sparkY.toRawBits().toLong() and 0xFFFFFFFFL)),
                        )
                    }
                }

                // Follow-up bursts, staggered over time
                for (i in 0 until count) {
                    // Follow-up bursts start 2200 / count apart from 2150. With count 4 they start
                    // at 2150, 2700, 3250 and 3800, and each lasts 1300, so the last ends at 5100.
                    // With count 0 the loop never runs.
                    val delay = 2200f / count * i + 2150f
                    val particleT = ((elapsed - delay) / 1300f).coerceIn(0f, 1f)
                    // A burst is drawn only between its start and the point where its own progress
                    // reaches 1.
                    if (!(elapsed < delay) && !(particleT >= 1f)) {
                        // Burst centres come from seeded noise scaled across the canvas, so each
                        // burst index keeps the same spot for every frame of one event.
                        val burstX = (RocketUi.noise(i, seed + 11) * 0.7f + 0.15f) * w
                        val burstY = (RocketUi.noise(i, seed + 29) * 0.5f + 0.12f) * h
                        val burstCenter = (burstX.toRawBits().toLong() shl 32) or
                                (burstY.toRawBits().toLong() and 0xFFFFFFFFL)
                        val primaryColor = colors[(seed + i) % colors.size]
                        // The accent colour is three palette entries after the primary, which
                        // gives alternating spokes two colours.
                        val accentColor = colors[(seed + i + 3) % colors.size]
                        val remaining = 1f - particleT
                        // Same ease-out as the main burst. At particleT 0.5, remaining is 0.5,
                        // outward is 0.75 and alpha is 0.5.
                        val outward = 1f - remaining * remaining
                        val alpha = remaining.coerceIn(0f, 1f)
                        val maxBurstSize = (RocketUi.noise(i, 7) * 0.08f + 0.16f) * w
                        // A white flash fills the first 18% of each burst. At particleT 0.09 its
                        // alpha is (1 − 0.5) × 0.9 = 0.45.
                        if (particleT < 0.18f) {
                            canvas.drawCircle(
                                Color.White.copy(alpha = (1f - particleT / 0.18f) * 0.9f), canvas.density * 14f,
                                Offset(burstCenter),
                            )
                        }
                        // The 26 spokes are evenly spaced about 13.85° apart and reach
                        // maxBurstSize × outward. Their tips drop by 70 dp × particleT².
                        for (spoke in 0 until 26) {
                            val reach = maxBurstSize * outward
                            val centerX = Float.fromBits((burstCenter shr 32).toInt())
                            val centerY = Float.fromBits((burstCenter and 0xFFFFFFFFL).toInt())
                            val angle = spoke / 26f * 2f * 3.1415927f
                            val tipX = cos(angle) * reach + centerX
                            // The tail uses 80% of both the reach and the drop, so each streak
                            // stays on the line from the centre to the tip.
                            val tipY = canvas.density * 70f * particleT * particleT + (sin(angle) * reach + centerY)
                            val tip = (tipX.toRawBits().toLong() shl 32) or (tipY.toRawBits().toLong() and 0xFFFFFFFFL)
                            val dotColor = (if (spoke % 2 == 0) primaryColor else accentColor).copy(alpha = alpha)
                            val dotSize = canvas.density * (alpha * 3.2f + 0.8f)
                            canvas.drawCircle(dotColor, dotSize, Offset(tip))
                            // Streak from a point nearer the center out to the tip
                            val tailX = cos(angle) * reach * 0.8f + centerX
                            val tailY = canvas.density * 70f * particleT * particleT * 0.8f +
                                    (sin(angle) * reach * 0.8f + centerY)
                            val tail = (tailX.toRawBits().toLong() shl 32) or (tailY.toRawBits().toLong() and 0xFFFFFFFFL)
                            canvas.drawLine(
                                primaryColor.copy(alpha = 0.45f * alpha), Offset(tail), Offset(tip), canvas.density * 1.6f,
                                StrokeCap.Round,
                            )
                        }
                    }
                }
                // Drawing has no result, so the branch returns Unit.
                Unit
            }

            else -> {
                // The offset branch reads the move's progress and target slot. Here count is the
                // index of the slot being placed.
                val d = payload as SlotMove
                val t = d.progress.value
                val parentIndex = d.targetIndex
                val positions = subject as SlotPositions
                val i = count
                // Interpolates only when the move has started, the target index is non-negative
                // and a slot exists there. Otherwise the slot stays at its own position.
                val pos = if (!(t <= 0f) && parentIndex >= 0 && positions.slotAt(parentIndex) != null) {
                    val baseX = positions.x(i)
                    val baseY = positions.y(i)
                    // At full progress the slot covers only 72% of the distance toward the target.
                    // For example, base x 100, target x 200 and t 0.5 give tt 0.36 and x 136.
                    val tt = t * 0.72f
                    (((positions.x(parentIndex) - baseX) * tt + baseX).roundToInt().toLong() shl 32) or
                            (((positions.y(parentIndex) - baseY) * tt + baseY).roundToInt().toLong() and 0xFFFFFFFFL)
                } else {
                    (positions.x(i).roundToInt().toLong() shl 32) or
                            (positions.y(i).roundToInt().toLong() and 0xFFFFFFFFL)
                }
                // Both coordinates are rounded to whole pixels and packed x-high and y-low in the
                // layout IntOffset reads.
                IntOffset(pos)
            }
        }
    }
}
