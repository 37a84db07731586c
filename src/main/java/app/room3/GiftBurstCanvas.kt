package app.room3

import kotlin.math.cos
import kotlin.math.sin

internal class GiftBurstCanvas(
    val enabled: Boolean,
    val progress: Float,
    val scale: Float,
    val primaryPoints: List<Particle>,
    val strokeWidth: Float,
    val glowAmount: x.c_2,
    val secondaryPoints: List<Particle>,
    val sparks: List<Spark>,
    val primaryColor: androidx.compose.runtime.MutableState<r0.b_2?>,
    val secondaryColor: androidx.compose.runtime.MutableState<r0.b_2>,
    val primaryAnimation: x.H_2,
    val secondaryAnimation: x.H_2
) : (u0.d_2) -> Unit {
    override fun invoke(drawScope: u0.d_2) {
        // Nothing is drawn while the primary color is null.
        val primary = primaryColor.value ?: return
        val secondary = secondaryColor.value
        val midpoint = r0.b_2.g(primary.a, secondary.a)
        // All radii below scale from this; e.g. a measured 200 gives baseRadius 120 and haloRadius
        // 138.
        val baseRadius = r0.e_2.c(drawScope.j()) * 0.6f
        if (enabled) {
            val haloRadius = baseRadius * 1.15f
            val rotation = (primaryAnimation.d.value as Number).toFloat()
            if (!(progress <= 0f)) {
                // Fourteen rays, about 25.7 degrees apart; each wedge spans plus or minus a
                // quarter step, so rays and gaps are equal in width.
                val step = 360.0 / 14
                val haloBrush = d2.z_2.y(
                    listOf(
                        s0.s_2(s0.s_2.c(RedPacketComposables.colorRose, 0.55f)),
                        s0.s_2(s0.s_2.g)
                    ),
                    midpoint,
                    haloRadius,
                    8
                )
                val drawContext = drawScope.j0()
                val previousSize = drawContext.y()
                // The rotation applied next is undone in the finally block, even if drawing
                // throws.
                drawContext.n().f()
                try {
                    (drawContext.b as l3.a0_2).D(midpoint, rotation)
                    var index = 0
                    while (index < 14) {
                        val angle = index.toDouble() * step
                        val spread = step / 4
                        val start = Math.toRadians(angle - spread).toFloat()
                        val end = Math.toRadians(angle + spread).toFloat()
                        // Center of the burst, unpacked from the packed offset
                        val centerX = Float.fromBits((midpoint shr 32).toInt())
                        val centerY = Float.fromBits((midpoint and 0xffffffffL).toInt())
                        // Each ray is a triangle from the center to two points on the halo rim.
                        val path = s0.k_2.a()
                        path.g(centerX, centerY)
                        path.f(
                            cos(start) * haloRadius + centerX,
                            sin(start) * haloRadius + centerY
                        )
                        path.f(
                            cos(end) * haloRadius + centerX,
                            sin(end) * haloRadius + centerY
                        )
                        path.c()
                        u0.d_2.D(drawScope, path, haloBrush, progress, null, 56)
                        index++
                    }
                } finally {
                    t0.d_2.m(drawContext, previousSize)
                }
            }
        }

        val coreProgress = t0.d_2.p(progress, 0.65f, 0.35f, 0.55f)
        val coreBrush = d2.z_2.y(
            listOf(
                s0.s_2(s0.s_2.c(RedPacketComposables.colorRose, coreProgress)),
                s0.s_2(s0.s_2.g)
            ),
            midpoint,
            baseRadius * 0.55f,
            8
        )
        // The core disc has radius 0.55 of baseRadius.
        u0.d_2.q(drawScope, coreBrush, baseRadius * 0.55f, midpoint, 0.0f, 120)
        // Skipped at scale zero; as scale goes from 0 to 1 the alpha rises to 0.85 and the radius
        // shrinks from 1.15 to 0.2 of baseRadius.
        if (scale > 0.0f) {
            u0.d_2.v0(
                drawScope,
                s0.s_2.c(s0.s_2.d, 0.85f * scale),
                ((1.0f - scale) * 0.95f + 0.2f) * baseRadius,
                midpoint,
                0.0f,
                null,
                120
            )
        }

        if (enabled) {
            // Primary particles sit at 1.3 times baseRadius with size 0.075 times baseRadius.
            RedPacketComposables.drawParticles(
                drawScope,
                primaryPoints,
                strokeWidth,
                midpoint,
                baseRadius * 1.3f,
                baseRadius * 0.075f
            )
            // The second ring is drawn only for a positive glow, and the glow value goes where the
            // primary ring uses strokeWidth.
            if ((glowAmount.d() as Number).toFloat() > 0.0f) {
                val useSecondary = (glowAmount.d() as Number).toFloat()
                RedPacketComposables.drawParticles(
                    drawScope,
                    secondaryPoints,
                    useSecondary,
                    midpoint,
                    baseRadius * 1.5f,
                    baseRadius * 0.095f
                )
            }
            if (progress > 0.0f) {
                // Sparks are drawn only while progress is positive.
                for (spark in sparks) {
                    val coords = (secondaryAnimation.d.value as Number).toFloat()
                    val pulse =
                        sin(t0.d_2.p(spark.phase, 5.0f, coords, 6.2831855f)) * 0.5f + 0.5f
                    // E.g. baseRadius 120 and distance 1 give an orbit of 50.4.
                    val orbit = 0.42f * baseRadius * spark.distance
                    val starSize = 0.05f * baseRadius * spark.size
                    val drawContext2 = drawScope.j0()
                    val previousSize2 = drawContext2.y()
                    // Each spark saves and restores on its own, so translate and scale never pile
                    // up across sparks.
                    drawContext2.n().f()
                    try {
                        val transform = drawContext2.b as l3.a0_2
                        val cx = cos(spark.angle) * orbit + Float.fromBits((midpoint shr 32).toInt())
                        val cy = sin(spark.angle) * orbit + Float.fromBits((midpoint and 0xffffffffL).toInt())
                        transform.G(cx, cy)
                        transform.E(starSize, starSize, 0L)
                        // Alpha is clamped because progress is not bounded to 1 here.
                        u0.d_2.y0(
                            drawScope,
                            RedPacketComposables.starPath,
                            s0.s_2.d,
                            (pulse * progress).coerceIn(0.0f, 1.0f),
                            null,
                            56
                        )
                    } finally {
                        t0.d_2.m(drawContext2, previousSize2)
                    }
                }
            }
        }
    }
}
