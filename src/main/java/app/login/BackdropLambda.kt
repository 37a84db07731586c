package app.login

import java.lang.Float.floatToRawIntBits
import java.lang.Float.intBitsToFloat
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.sin
import app.effects.drawGlow
import app.effects.particleData
import app.room3.AppColors

/**
 * Animasyon durumunu ([state]) okuyan `graphicsLayer`, `Canvas` ve `drawBehind` gövdeleri;
 * [index] hangi gövdenin çalışacağını seçer.
 */
internal class BackdropLambda(val state: x.H_2, val index: Int) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        when (index) {
            0 -> with(receiver as s0.O_2) {
                g((state.d.value as Number).toFloat())
                h((state.d.value as Number).toFloat())
            }
            1 -> {
                val scope = receiver as u0.d_2
                val particleColors = listOf(
                    s0.s_2(s0.N_2.d(4294921682L)),
                    s0.s_2(s0.N_2.d(4283278335L)),
                    s0.s_2(s0.N_2.d(4294956367L)),
                    s0.s_2(s0.N_2.d(4287323382L)),
                )
                // 46 parcacik: konumlar sabit carpanlarla sozde rastgele dagitilir.
                for (i in 0 until 46) {
                    // Multiplying by a large constant and taking the result mod 1000 spreads the
                    // particles. For example, i=1 gives 0.919 and i=2 gives 0.838. At i=45 the
                    // largest product stays well inside Int.
                    val xj = i * 7919 % 1000 / 1000f
                    // The high 32 bits of j() hold the x float's raw bits and the low 32 bits hold
                    // y. Each factor is scaled by the fraction xj or yj.
                    val particleX = intBitsToFloat((scope.j() shr 32).toInt()) * xj
                    // i=1 gives 729/1000 = 0.729. The y factor uses a different multiplier so that
                    // y does not follow x.
                    val yj = 104729 * i % 1000 / 1000f
                    val particleY = intBitsToFloat((scope.j() and 0xffffffffL).toInt()) * yj
                    // Odd particles run opposite to even ones. With a value of 0.5, alpha is 0.21
                    // for even and 0.243 for odd.
                    val pulse = if (i % 2 == 0) (state.d.value as Number).toFloat()
                    else 1.15f - (state.d.value as Number).toFloat()
                    // The radius steps through i%5, from 2.0 up to 8.4.
                    u0.d_2.v0(
                        scope,
                        s0.s_2.c(particleColors[i % 4].a_2, pulse * 0.22f + 0.1f),
                        i % 5 * 1.6f + 2.0f,
                        // konum: x ust 32 bit, y alt 32 bit
                        (floatToRawIntBits(particleX).toLong() shl 32) or (floatToRawIntBits(particleY).toLong() and 0xffffffffL),
                        0.0f,
                        null,
                        120,
                    )
                }
                // buyuk dekoratif arka plan daireleri (radyal gradyanlar).
                val width = intBitsToFloat((scope.j() shr 32).toInt())
                val height = intBitsToFloat((scope.j() and 0xffffffffL).toInt())
                val firstColors = listOf(s0.s_2(s0.N_2.c(1437683199)), s0.s_2(s0.s_2.g))
                // This packs x into the high word and y into the low word, the same layout j() is
                // read with.
                val firstCenter = (floatToRawIntBits(width * 0.15f).toLong() shl 32) or
                    (floatToRawIntBits(height * 0.22f).toLong() and 0xffffffffL)
                u0.d_2.q(scope, d2.z_2.y(firstColors, firstCenter, width * 0.7f, 8), width * 0.7f, firstCenter, 0.0f, 120)
                val secondColors = listOf(s0.s_2(s0.N_2.c(1157582221)), s0.s_2(s0.s_2.g))
                val secondCenter = (floatToRawIntBits(width * 0.95f).toLong() shl 32) or
                    (floatToRawIntBits(height * 0.6f).toLong() and 0xffffffffL)
                u0.d_2.q(scope, d2.z_2.y(secondColors, secondCenter, width * 0.7f, 8), width * 0.7f, secondCenter, 0.0f, 120)
            }
            2 -> with(receiver as s0.O_2) {
                h((state.d.value as Number).toFloat())
                // Scale runs opposite to the other axis. A value of 0 gives 2.0 and a value of 1
                // gives 1.2.
                g(2.0f - (state.d.value as Number).toFloat() * 0.8f)
            }
            3 -> {
                val scope = receiver as u0.d_2
                val width = intBitsToFloat((scope.j() shr 32).toInt())
                val height = intBitsToFloat((scope.j() and 0xffffffffL).toInt())
                scope.drawGlow(width, height, s0.N_2.d(2298470502L), 0.9f, 0.08f, 0.55f)
                scope.drawGlow(width, height, s0.N_2.c(1728016344), 0.05f, 0.5f, 0.6f)
                scope.drawGlow(width, height, s0.N_2.c(1711334911), 0.85f, 0.85f, 0.65f)
                scope.drawGlow(width, height, s0.N_2.c(1157627903), 0.4f, 0.3f, 0.35f)
                // her parcacik: parlayan bir daire ve ustunde yatay/dikey iki isin.
                particleData.forEach { (x, y, scale, hueShift) ->
                    val waveHue = abs(sin((((state.d.value as Number).toFloat() + hueShift) * PI).toFloat())) * 0.65f + 0.35f
                    // x and y from particleData are fractions of the canvas, scaled here to
                    // pixels.
                    val center = (floatToRawIntBits(x * width).toLong() shl 32) or
                        (floatToRawIntBits(y * height).toLong() and 0xffffffffL)
                    val radius = scope.b() * scale
                    val sparkleColor = s0.s_2.d
                    u0.d_2.v0(scope, s0.s_2.c(sparkleColor, waveHue), radius, center, 0.0f, null, 120)
                    // waveHue stays within 0.35..1.0, so ray alpha stays within 0.245..0.7.
                    val rayAlpha = waveHue * 0.7f
                    val centerX = intBitsToFloat((center shr 32).toInt())
                    // Each ray reaches 3 radii on either side of the center, so it is 6 radii long
                    // and half a radius wide.
                    val rayLength = radius * 3
                    val rayStart = r0.b_2.a(centerX - rayLength, 0.0f, center, 2)
                    val rayEnd = r0.b_2.a(centerX + rayLength, 0.0f, center, 2)
                    val rayWidth = radius * 0.5f
                    u0.d_2.X(scope, s0.s_2.c(sparkleColor, rayAlpha), rayStart, rayEnd, rayWidth, 0, null, 0.0f, 496)
                    val verticalColor = s0.s_2.c(sparkleColor, rayAlpha)
                    val centerY = intBitsToFloat((center and 0xffffffffL).toInt())
                    u0.d_2.X(
                        scope,
                        verticalColor,
                        r0.b_2.a(0.0f, centerY - rayLength, center, 1),
                        r0.b_2.a(0.0f, centerY + rayLength, center, 1),
                        rayWidth,
                        0,
                        null,
                        0.0f,
                        496,
                    )
                }
            }
            4 -> {
                val scope = receiver as u0.d_2
                val orb = r0.e_2.c(scope.j()) / 2.0f
                // iki eszamanli, yarim tur kaydirilmis genisleyen halka.
                for (delayInd in 0 until 2) {
                    // The two rings are half a cycle apart. A value of 0.7 gives progress 0.7 and
                    // 0.2, because the second wraps from 1.2.
                    val progress = (delayInd * 0.5f + (state.d.value as Number).toFloat()) % 1.0f
                    val accent = AppColors.accentColor
                    // Both rings fade out completely as progress reaches 1, which hides the jump
                    // back to 0.
                    val fade = 1.0f - progress
                    val fillColor = s0.s_2.c(accent, 0.22f * fade)
                    val ringRadius = t0.d_2.p(progress, 0.42f, 1.0f, orb)
                    u0.d_2.v0(scope, fillColor, ringRadius, scope.q0(), 0.0f, null, 120)
                    val strokeColor = s0.s_2.c(accent, 0.75f * fade)
                    val center = scope.q0()
                    val thinWidth = scope.h0(1f)
                    // The stroke thins toward the 1f width as fade drops to 0.
                    val strokeWidth = scope.h0(1.5f) * fade + thinWidth
                    u0.d_2.v0(scope, strokeColor, ringRadius, center, 0.0f, u0.h_2(strokeWidth, 0.0f, 0, 0, 30), 104)
                }
                // sabit dis halka.
                val accent = AppColors.accentColor
                // The fixed ring sits just outside orb, so the expanding rings never cross it.
                val outerRadius = scope.h0(1f) + orb
                val center = scope.q0()
                val outerWidth = scope.h0(2.2f)
                u0.d_2.v0(scope, accent, outerRadius, center, 0.0f, u0.h_2(outerWidth, 0.0f, 0, 0, 30), 104)
            }
            5 -> with(receiver as s0.O_2) {
                g((state.d.value as Number).toFloat())
                h((state.d.value as Number).toFloat())
            }
            6 -> (receiver as s0.O_2).f((state.d.value as Number).toFloat())
            7 -> with(receiver as s0.O_2) {
                r(D.b() * (state.d.value as Number).toFloat())
                f((state.d.value as Number).toFloat() * 2.0f)
            }
            8 -> with(receiver as s0.O_2) {
                g((state.d.value as Number).toFloat())
                h((state.d.value as Number).toFloat())
            }
            9 -> {
                val scope = receiver as u0.d_2
                val glowColors = listOf(
                    s0.s_2(s0.s_2.c(s0.N_2.d(4294956367L), (state.d.value as Number).toFloat() * 0.55f)),
                    s0.s_2(s0.s_2.c(s0.N_2.d(4294907716L), (state.d.value as Number).toFloat() * 0.25f)),
                    s0.s_2(s0.s_2.g),
                )
                u0.d_2.q(
                    scope,
                    d2.z_2.y(glowColors, scope.q0(), r0.e_2.c(scope.j()) * 0.85f, 8),
                    r0.e_2.c(scope.j()) * 0.85f,
                    0L,
                    0.0f,
                    124,
                )
            }
            else -> (receiver as s0.O_2).f((state.d.value as Number).toFloat())
        }
        return Unit
    }
}
