package app.state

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
    val kind: Int
    val subject: Any?
    val payload: Any?
    val count: Int

    constructor(count: Int, kind: Int, subject: Any?, payload: Any?) {
        this.kind = kind
        this.subject = subject
        this.count = count
        this.payload = payload
    }

    /**
     * This constructor always selects the rocket branch.
     */
    constructor(subject: x.c_2, payload: RocketExplodedEvent, count: Int) {
        kind = 1
        this.subject = subject
        this.payload = payload
        this.count = count
    }

    override fun invoke(arg: Any?): Any? {
        return when (kind) {

            0 -> {
                val composition = arg as Z.t_2
                val scope = subject as Z.w0_2
                val token = count
                // Nothing happens unless the scope's e still equals count. The branch then returns
                // Unit.
                if (scope.e == token) {
                    val instances = payload as u.D_2
                    if (instances == scope.f && composition is Z.x_2) {
                        // Walk the map's control bytes and drop every entry recorded with another token
                        val bitmasks = instances.a_2
                        val lastSlot = bitmasks.size - 2
                        if (lastSlot >= 0) {
                            var slot = 0
                            while (true) {
                                var mask = bitmasks[slot]
                                // Goes into the group only if at least one of its 8 control bytes
                                // is not 0x80 or 0xFE. A byte has its top bit set and its low bit
                                // clear only for those two values, so an all-high-bit result means
                                // the group holds no occupied entries.
                                if (mask.inv() shl 7 and mask and -9187201950435737472L != -9187201950435737472L) {
                                    // Evaluates to 8 for every group except the last, where slot
                                    // == lastSlot makes the inverted difference negative and its
                                    // top bit gives 7.
                                    val bitsUsed = 8 - ((slot - lastSlot).inv() ushr 31)
                                    for (half in 0 until bitsUsed) {
                                        // A control byte below 0x80 marks an occupied entry
                                        if ((mask and 0xFFL) < 128L) {
                                            // Entry index is group × 8 + byte position, e.g. group
                                            // 2, byte 5 gives 21.
                                            val entryIdx = (slot shl 3) + half
                                            val value = instances.b[entryIdx]
                                            // An entry is stale when the token stored for it
                                            // differs from count. All entries with the current
                                            // token are left alone.
                                            val stale = instances.c[entryIdx] != token
                                            if (stale) {
                                                Q7.l_2.y(composition.r, value, scope)
                                                if (value is Z.G_2) {
                                                    if (!composition.r.c(value)) {
                                                        Q7.l_2.z(composition.u, value)
                                                    }
                                                    scope.g?.k(value)
                                                }
                                            }
                                            // The call on the entry index comes only after every
                                            // use of value and scope for this entry.
                                            if (stale) {
                                                instances.g(entryIdx)
                                            }
                                        }
                                        mask = mask shr 8
                                    }
                                    // Only the last group reads fewer than 8 bytes, so this exits
                                    // the walk once that group is done.
                                    if (bitsUsed != 8) break
                                }
                                if (slot == lastSlot) break
                                slot++
                            }
                        }
                    }
                }
                Unit
            }

            1 -> {
                val canvas = arg as u0.d_2
                val elapsed = ((subject as x.c_2).d() as Number).toFloat()
                // Reads the high 32 bits of canvas.j() as w and the low 32 bits as h, both as
                // float bit patterns.
                val w = Float.fromBits((canvas.j() shr 32).toInt())
                val h = Float.fromBits((canvas.j() and 0xFFFFFFFFL).toInt())
                // Points are packed with x in the high 32 bits and y in the low 32 bits as raw
                // float bits. The low half is masked because a negative float's bits would
                // sign-extend into the x half.
                val cloudCenter = ((w / 2f).toRawBits().toLong() shl 32) or
                        ((0.42f * h).toRawBits().toLong() and 0xFFFFFFFFL)
                if (elapsed < 1900f) {
                    val launchT = elapsed / 1900f
                    // Smoothstep 3t² − 2t³ eases the launch in and out, e.g. launchT 0.25 gives
                    // 0.15625 and 0.5 gives 0.5.
                    val expandT = (3f - launchT * 2f) * (launchT * launchT)
                    val cloudTopLeft = ((-0.12f * w).toRawBits().toLong() shl 32) or
                            ((1.04f * h).toRawBits().toLong() and 0xFFFFFFFFL)
                    val cloudBottomRight = ((1.15f * w).toRawBits().toLong() shl 32) or
                            ((0.86f * h).toRawBits().toLong() and 0xFFFFFFFFL)
                    val headCenter = RocketUi.bezierPoint(cloudTopLeft, cloudBottomRight, cloudCenter, expandT)
                    val trail = RocketUi.bezierPoint(
                        cloudTopLeft, cloudBottomRight, cloudCenter, (expandT - 0.02f).coerceAtLeast(0f)
                    )
                    val headX = Float.fromBits((headCenter shr 32).toInt())
                    val headY = Float.fromBits((headCenter and 0xFFFFFFFFL).toInt())
                    // atan2 gives 0° for a rightward heading. Adding 90° lines up the rocket,
                    // whose nose is drawn toward negative y, so an upward heading needs no
                    // rotation.
                    val rocketAngle = atan2(
                        headY - Float.fromBits((trail and 0xFFFFFFFFL).toInt()),
                        headX - Float.fromBits((trail shr 32).toInt()),
                    ) * 180f / 3.1415927f + 90f

                    // Flame trail: up to 14 fading circles following the rocket's path
                    for (i in 1..14) {
                        val trailT = expandT - 0.012f * i
                        // Circles step 0.012 back along the path and stop before its start, e.g.
                        // expandT 0.05 yields only 4 circles.
                        if (trailT < 0f) break
                        val trailPos = RocketUi.bezierPoint(cloudTopLeft, cloudBottomRight, cloudCenter, trailT)
                        val baseColor = if (i % 2 == 0) RocketUi.secondaryFlameColor else RocketUi.flameColor
                        // Alpha falls from about 0.653 for i = 1 to about 0.047 for i = 14.
                        val fade = ((1f - i / 15f) * 0.7f).coerceIn(0f, 1f)
                        // The radius shrinks by 0.65 per circle and is held at 2 before scaling,
                        // since i = 14 would give 1.9.
                        val flameWidth = canvas.b() * (11f - 0.65f * i).coerceAtLeast(2f)
                        val xOff = sin(elapsed / 40f + i) * 3f
                        val trailX = canvas.b() * xOff + Float.fromBits((trailPos shr 32).toInt())
                        val yOff = cos(elapsed / 45f + i) * 3f
                        val trailY = canvas.b() * yOff + Float.fromBits((trailPos and 0xFFFFFFFFL).toInt())
                        u0.d_2.v0(
                            canvas, s0.s_2.c(baseColor, fade), flameWidth,
                            (trailX.toRawBits().toLong() shl 32) or (trailY.toRawBits().toLong() and 0xFFFFFFFFL),
                            0f, null, 120
                        )
                    }

                    // Rocket is drawn around (0,0) in a layer translated to its head and turned along its heading
                    val rocketSize = t0.d_2.p(launchT, 0.25f, 0.8f, canvas.b() * 20f)
                    val drawContext = canvas.j0()
                    // This value is passed back in the finally block, so that step runs even if
                    // drawing inside the try throws.
                    val previousSize = drawContext.y()
                    drawContext.n().f()
                    try {
                        val transform = drawContext.b as l3.a0_2
                        transform.G(headX, headY)
                        // Adds a sway of up to ±2° around the heading.
                        transform.D(0L, sin(elapsed / 60f) * 2f + rocketAngle)
                        // wobble oscillates between 0.82 and 1.18.
                        val wobble = sin(elapsed / 22f) * 0.18f + 1f

                        // Exhaust flame
                        val flamePath = s0.k_2.a()
                        val finH = rocketSize * 1.9f
                        flamePath.g(-0.62f * rocketSize, finH)
                        val flameTipY = t0.d_2.p(wobble, 3.2f, 1.9f, rocketSize)
                        val finW = rocketSize * 0.62f
                        flamePath.i(0f, flameTipY, finW, finH)
                        flamePath.c()
                        val flameBrush = d2.z_2.A(
                            listOf(
                                s0.s_2(RocketUi.flameColor),
                                s0.s_2(RocketUi.secondaryFlameColor),
                                s0.s_2(s0.N_2.c(16727296)),
                            ),
                            finH, flameTipY, 8
                        )
                        u0.d_2.D(canvas, flamePath, flameBrush, 0f, null, 60)

                        val innerFlamePath = s0.k_2.a()
                        innerFlamePath.g(-0.3f * rocketSize, finH)
                        innerFlamePath.i(0f, t0.d_2.p(wobble, 1.7f, 1.9f, rocketSize), rocketSize * 0.3f, finH)
                        innerFlamePath.c()
                        val highlightColor = s0.s_2.d
                        u0.d_2.y0(canvas, innerFlamePath, s0.s_2.c(highlightColor, 0.9f), 0f, null, 60)

                        // Fins on both sides
                        val finPath = s0.k_2.a()
                        val leftFinX = rocketSize * -0.95f
                        val finTop = 0.6f * rocketSize
                        finPath.g(leftFinX, finTop)
                        val finBottom = 2.2f * rocketSize
                        finPath.f(-2f * rocketSize, finBottom)
                        val finBase = rocketSize * 1.7f
                        finPath.f(leftFinX, finBase)
                        finPath.c()
                        val rightFinX = rocketSize * 0.95f
                        finPath.g(rightFinX, finTop)
                        val twiceSize = rocketSize * 2f
                        finPath.f(twiceSize, finBottom)
                        finPath.f(rightFinX, finBase)
                        finPath.c()
                        u0.d_2.D(
                            canvas, finPath,
                            d2.z_2.A(
                                listOf(s0.s_2(s0.N_2.d(4294922834L)), s0.s_2(s0.N_2.d(4290190364L))),
                                finTop, finBottom, 8
                            ),
                            0f, null, 60
                        )

                        // Body
                        val bodyBrush = d2.z_2.s(
                            listOf(
                                s0.s_2(s0.N_2.d(4289773253L)),
                                s0.s_2(highlightColor),
                                s0.s_2(s0.N_2.d(4291811548L)),
                            ),
                            -rocketSize, rocketSize, 8
                        )
                        u0.d_2.H0(
                            canvas, bodyBrush,
                            ((-rocketSize).toRawBits().toLong() shl 32) or
                                    ((-1.7f * rocketSize).toRawBits().toLong() and 0xFFFFFFFFL),
                            (twiceSize.toRawBits().toLong() shl 32) or
                                    ((3.7f * rocketSize).toRawBits().toLong() and 0xFFFFFFFFL),
                            ((rocketSize * 0.5f).toRawBits().toLong() shl 32) or
                                    ((rocketSize * 0.5f).toRawBits().toLong() and 0xFFFFFFFFL),
                            0f, null, 240
                        )

                        // Nose cone
                        val nosePath = s0.k_2.a()
                        val noseBaseY = rocketSize * -1.5f
                        nosePath.g(-rocketSize, noseBaseY)
                        val noseCurveY = -3.2f * rocketSize
                        val noseTipY = -4f * rocketSize
                        nosePath.i(-0.9f * rocketSize, noseCurveY, 0f, noseTipY)
                        nosePath.i(rocketSize * 0.9f, noseCurveY, rocketSize, noseBaseY)
                        nosePath.c()
                        u0.d_2.D(
                            canvas, nosePath,
                            d2.z_2.A(
                                listOf(s0.s_2(s0.N_2.d(4294937216L)), s0.s_2(s0.N_2.d(4292149248L))),
                                noseTipY, noseBaseY, 8
                            ),
                            0f, null, 60
                        )

                        // Band across the body
                        u0.d_2.u0(
                            canvas, RocketUi.accentColor,
                            ((-rocketSize).toRawBits().toLong() shl 32) or (rightFinX.toRawBits().toLong() and 0xFFFFFFFFL),
                            (twiceSize.toRawBits().toLong() shl 32) or
                                    ((rocketSize * 0.32f).toRawBits().toLong() and 0xFFFFFFFFL),
                            0f, 120
                        )

                        // Porthole ring and glass
                        val windowY = rocketSize * -0.45f
                        val windowCenter = (0f.toRawBits().toLong() shl 32) or (windowY.toRawBits().toLong() and 0xFFFFFFFFL)
                        u0.d_2.v0(canvas, highlightColor, finW, windowCenter, 0f, null, 120)
                        val glassColors = listOf(s0.s_2(s0.N_2.d(4286634239L)), s0.s_2(s0.N_2.d(4278351805L)))
                        val shift = rocketSize * -0.6f
                        u0.d_2.q(
                            canvas,
                            d2.z_2.y(
                                glassColors,
                                ((rocketSize * -0.15f).toRawBits().toLong() shl 32) or
                                        (shift.toRawBits().toLong() and 0xFFFFFFFFL),
                                rocketSize * 0.7f, 8
                            ),
                            rocketSize * 0.46f,
                            windowCenter, 0f, 120
                        )

                        // Nozzle
                        u0.d_2.u0(
                            canvas, s0.N_2.d(4283723386L),
                            (shift.toRawBits().toLong() shl 32) or
                                    ((rocketSize * 1.95f).toRawBits().toLong() and 0xFFFFFFFFL),
                            ((rocketSize * 1.2f).toRawBits().toLong() shl 32) or
                                    ((0.22f * rocketSize).toRawBits().toLong() and 0xFFFFFFFFL),
                            0f, 120
                        )
                    } finally {
                        t0.d_2.m(drawContext, previousSize)
                    }
                }

                // burstT is 0 up to 1900 and reaches 1 at 3200, so the main burst lasts 1300.
                val burstT = ((elapsed - 1900f) / 1300f).coerceIn(0f, 1f)
                val colors = RocketUi.sparkColors
                val seed = (payload as RocketExplodedEvent).seed
                // Main burst at the cloud center
                if (elapsed >= 1900f && burstT < 1f) {
                    val fade = 1f - burstT
                    // Ease-out 1 − (1 − t)², e.g. burstT 0.5 gives fade 0.5 and grow 0.75.
                    val grow = 1f - fade * fade
                    val ringSize = w * 0.55f
                    val glowRadius = t0.d_2.p(grow, 0.75f, 0.25f, ringSize)
                    val glow = d2.z_2.y(
                        listOf(
                            s0.s_2(s0.s_2.c(s0.s_2.d, fade * 0.85f)),
                            s0.s_2(s0.s_2.c(RocketUi.flameColor, fade * 0.5f)),
                            s0.s_2(s0.s_2.g),
                        ),
                        cloudCenter, glowRadius, 8
                    )
                    u0.d_2.q(canvas, glow, glowRadius, cloudCenter, 0f, 120)
                    u0.d_2.v0(
                        canvas, s0.s_2.c(RocketUi.accentColor, fade), ringSize * 0.9f * grow, cloudCenter, 0f,
                        u0.h_2(canvas.b() * 5f, 0f, 0, 0, 30), 104
                    )
                    u0.d_2.v0(
                        canvas, s0.s_2.c(RocketUi.flameColor, fade), ringSize * 0.62f * grow, cloudCenter, 0f,
                        u0.h_2(canvas.b() * 3f, 0f, 0, 0, 30), 104
                    )
                    for (i in 0 until 48) {
                        // 48 sparks × 7.5° cover 360°. The noise term jitters each one, and
                        // 0.017453292 converts degrees to radians.
                        val angle = (RocketUi.noise(i, seed) * 6f + i * 7.5f) * 0.017453292f
                        // The spread uses a fixed noise seed of 3, so it does not vary with the
                        // event's seed.
                        val spread = (RocketUi.noise(i, 3) * 0.3f + 0.7f) * t0.d_2.p(grow, 0.85f, 0.25f, ringSize)
                        val sparkColor = s0.s_2.c((c6.a.p(i, colors) as s0.s_2).a_2, fade)
                        val sparkRadius = canvas.b() * (fade * 4.5f + 1f)
                        val sparkX = cos(angle) * spread + Float.fromBits((cloudCenter shr 32).toInt())
                        // The sparks drift downward by up to 60 × b() at burstT 1, growing with
                        // the square of burstT.
                        val sparkY = canvas.b() * 60f * burstT * burstT +
                                (sin(angle) * spread + Float.fromBits((cloudCenter and 0xFFFFFFFFL).toInt()))
                        u0.d_2.v0(
                            canvas, sparkColor, sparkRadius,
                            (sparkX.toRawBits().toLong() shl 32) or (sparkY.toRawBits().toLong() and 0xFFFFFFFFL),
                            0f, null, 120
                        )
                    }
                }

                // Follow-up bursts, staggered over time
                for (i in 0 until count) {
                    // Bursts start 2200 / count apart from 2150. For count 4 they start at 2150,
                    // 2700, 3250 and 3800, and the last one ends at 5100. With count 0 the loop
                    // never runs.
                    val delay = 2200f / count * i + 2150f
                    val particleT = ((elapsed - delay) / 1300f).coerceIn(0f, 1f)
                    // Each follow-up burst is drawn only while elapsed is in [delay, delay +
                    // 1300).
                    if (!(elapsed < delay) && !(particleT >= 1f)) {
                        val burstX = (RocketUi.noise(i, seed + 11) * 0.7f + 0.15f) * w
                        val burstY = (RocketUi.noise(i, seed + 29) * 0.5f + 0.12f) * h
                        val burstCenter = (burstX.toRawBits().toLong() shl 32) or
                                (burstY.toRawBits().toLong() and 0xFFFFFFFFL)
                        val primaryColor = (c6.a.p(seed + i, colors) as s0.s_2).a_2
                        val accentColor = (c6.a.p(seed + i + 3, colors) as s0.s_2).a_2
                        val remaining = 1f - particleT
                        val outward = 1f - remaining * remaining
                        val alpha = remaining.coerceIn(0f, 1f)
                        val maxBurstSize = (RocketUi.noise(i, 7) * 0.08f + 0.16f) * w
                        // A central flash lasts the first 18% of the burst, i.e. 234 of 1300, with
                        // alpha falling from 0.9 to 0.
                        if (particleT < 0.18f) {
                            u0.d_2.v0(
                                canvas, s0.s_2.c(s0.s_2.d, (1f - particleT / 0.18f) * 0.9f), canvas.b() * 14f,
                                burstCenter, 0f, null, 120
                            )
                        }
                        for (spoke in 0 until 26) {
                            val reach = maxBurstSize * outward
                            val centerX = Float.fromBits((burstCenter shr 32).toInt())
                            val centerY = Float.fromBits((burstCenter and 0xFFFFFFFFL).toInt())
                            // 26 spokes are spaced evenly around the full circle.
                            val angle = spoke / 26f * 2f * 3.1415927f
                            val tipX = cos(angle) * reach + centerX
                            val tipY = canvas.b() * 70f * particleT * particleT + (sin(angle) * reach + centerY)
                            val tip = (tipX.toRawBits().toLong() shl 32) or (tipY.toRawBits().toLong() and 0xFFFFFFFFL)
                            val dotColor = s0.s_2.c(if (spoke % 2 == 0) primaryColor else accentColor, alpha)
                            val dotSize = canvas.b() * (alpha * 3.2f + 0.8f)
                            u0.d_2.v0(canvas, dotColor, dotSize, tip, 0f, null, 120)
                            // Streak from a point nearer the center out to the tip
                            val tailX = e.b_2.a(cos(angle), reach, 0.8f, centerX)
                            // The tail drops 0.8 as far as the tip does.
                            val tailY = canvas.b() * 70f * particleT * particleT * 0.8f +
                                    e.b_2.a(sin(angle), reach, 0.8f, centerY)
                            val tail = (tailX.toRawBits().toLong() shl 32) or (tailY.toRawBits().toLong() and 0xFFFFFFFFL)
                            u0.d_2.X(
                                canvas, s0.s_2.c(primaryColor, 0.45f * alpha), tail, tip, canvas.b() * 1.6f, 1,
                                null, 0f, 480
                            )
                        }
                    }
                }
                Unit
            }

            else -> {
                val d = payload as SlotMove
                val t = d.progress.d()
                val parentIndex = d.targetIndex
                val positions = subject as SlotPositions
                val i = count
                // The slot moves toward the target only while progress is above 0, the target
                // index is non-negative and positions has a slot at it. Otherwise it stays at its
                // own position.
                val pos = if (!(t <= 0f) && parentIndex >= 0 && positions.slotAt(parentIndex) != null) {
                    val baseX = positions.x(i)
                    val baseY = positions.y(i)
                    // Scaling by 0.72 stops the slot short of the target. With x 100, target x 200
                    // and progress 1, the result is 172.
                    val tt = t * 0.72f
                    (((positions.x(parentIndex) - baseX) * tt + baseX).roundToInt().toLong() shl 32) or
                            (((positions.y(parentIndex) - baseY) * tt + baseY).roundToInt().toLong() and 0xFFFFFFFFL)
                } else {
                    (positions.x(i).roundToInt().toLong() shl 32) or
                            (positions.y(i).roundToInt().toLong() and 0xFFFFFFFFL)
                }
                h1.j_2(pos)
            }
        }
    }
}
