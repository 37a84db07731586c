/*
 * Animates a backdrop: each instance is a function object whose invoke picks one body by index and
 * feeds it the current float from state. Some bodies set graphicsLayer properties (scale, alpha,
 * rotation); others draw into a DrawScope (particles, radial background circles, glows with
 * sparkles, expanding rings, a centered glow). Because state.value is read inside invoke, each
 * layer or draw pass picks up the animated value. The receiver must be the scope type that the
 * chosen index expects. Width and height are unpacked from size.packedValue as float bits (width
 * in the upper 32 bits, height in the lower 32), and offsets are packed the same way.
 */
package app.login

import java.lang.Float.floatToRawIntBits
import java.lang.Float.intBitsToFloat
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.sin
import app.effects.drawGlow
import app.effects.particleData
import app.room3.AppColors
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/**
 * Animasyon durumunu ([state]) okuyan `graphicsLayer`, `Canvas` ve `drawBehind` gövdeleri;
 * [index] hangi gövdenin çalışacağını seçer.
 */
internal class BackdropLambda(val state: State<Float>, val index: Int) : (Any?) -> Any? {
    /**
     * Each branch casts the receiver to the scope type it needs, so a receiver of the wrong type
     * throws ClassCastException.
     */
    override fun invoke(receiver: Any?): Any? {
        when (index) {
            0 -> with(receiver as GraphicsLayerScope) {
                // Indices 0, 5 and 8 apply the same value to both axes, so a state of 1.1 enlarges
                // the layer uniformly by 10%.
                scaleX = (state.value as Number).toFloat()
                scaleY = (state.value as Number).toFloat()
            }
            1 -> {
                val scope = receiver as DrawScope
                val particleColors = listOf(
                    Color(4294921682L),
                    Color(4283278335L),
                    Color(4294956367L),
                    Color(4287323382L),
                )
                // 46 parcacik: konumlar sabit carpanlarla sozde rastgele dagitilir.
                for (i in 0 until 46) {
                    // This gives a fraction from 0 to 0.999 of the width; for example, i = 1 gives
                    // 7919 % 1000 = 919, so x = 0.919 × width. The products stay well inside Int
                    // range for i < 46.
                    val xj = i * 7919 % 1000 / 1000f
                    val particleX = intBitsToFloat((scope.size.packedValue shr 32).toInt()) * xj
                    val yj = 104729 * i % 1000 / 1000f
                    val particleY = intBitsToFloat((scope.size.packedValue and 0xffffffffL).toInt()) * yj
                    // Odd-numbered particles pulse against even ones. At state 0.9, even particles
                    // get 0.9 and alpha 0.9 × 0.22 + 0.1 = 0.298, while odd particles get 0.25 and
                    // alpha 0.155.
                    val pulse = if (i % 2 == 0) (state.value as Number).toFloat()
                    else 1.15f - (state.value as Number).toFloat()
                    // The radius cycles through 2.0, 3.6, 5.2, 6.8 and 8.4 px, following i % 5.
                    scope.drawCircle(
                        particleColors[i % 4].copy(alpha = pulse * 0.22f + 0.1f),
                        i % 5 * 1.6f + 2.0f,
                        // konum: x ust 32 bit, y alt 32 bit
                        Offset((floatToRawIntBits(particleX).toLong() shl 32) or (floatToRawIntBits(particleY).toLong() and 0xffffffffL)),
                    )
                }
                // buyuk dekoratif arka plan daireleri (radyal gradyanlar).
                val width = intBitsToFloat((scope.size.packedValue shr 32).toInt())
                val height = intBitsToFloat((scope.size.packedValue and 0xffffffffL).toInt())
                val firstColors = listOf(Color(1437683199), Color.Transparent)
                val firstCenter = (floatToRawIntBits(width * 0.15f).toLong() shl 32) or
                    (floatToRawIntBits(height * 0.22f).toLong() and 0xffffffffL)
                // The gradient fades to transparent at 0.7 × width, and the circle has that same
                // radius, so the circle has no hard edge. Its center sits at 15% of the width and
                // 22% of the height.
                scope.drawCircle(Brush.radialGradient(firstColors, Offset(firstCenter), width * 0.7f), width * 0.7f, Offset(firstCenter))
                val secondColors = listOf(Color(1157582221), Color.Transparent)
                // A center at 95% of the width puts most of this second circle past the right edge
                // of the canvas.
                val secondCenter = (floatToRawIntBits(width * 0.95f).toLong() shl 32) or
                    (floatToRawIntBits(height * 0.6f).toLong() and 0xffffffffL)
                scope.drawCircle(Brush.radialGradient(secondColors, Offset(secondCenter), width * 0.7f), width * 0.7f, Offset(secondCenter))
            }
            // The two axes move in opposite directions: state 1 gives scaleX 1.2 and scaleY 1,
            // while state 0.5 gives scaleX 1.6 and scaleY 0.5.
            2 -> with(receiver as GraphicsLayerScope) {
                scaleY = (state.value as Number).toFloat()
                scaleX = 2.0f - (state.value as Number).toFloat() * 0.8f
            }
            3 -> {
                val scope = receiver as DrawScope
                val width = intBitsToFloat((scope.size.packedValue shr 32).toInt())
                val height = intBitsToFloat((scope.size.packedValue and 0xffffffffL).toInt())
                // The four glows are drawn before the sparkle loop, so the sparkles paint on top
                // of them.
                scope.drawGlow(width, height, Color(2298470502L), 0.9f, 0.08f, 0.55f)
                scope.drawGlow(width, height, Color(1728016344), 0.05f, 0.5f, 0.6f)
                scope.drawGlow(width, height, Color(1711334911), 0.85f, 0.85f, 0.65f)
                scope.drawGlow(width, height, Color(1157627903), 0.4f, 0.3f, 0.35f)
                // her parcacik: parlayan bir daire ve ustunde yatay/dikey iki isin.
                particleData.forEach { (x, y, scale, hueShift) ->
                    val waveHue = abs(sin((((state.value as Number).toFloat() + hueShift) * PI).toFloat())) * 0.65f + 0.35f
                    val center = (floatToRawIntBits(x * width).toLong() shl 32) or
                        (floatToRawIntBits(y * height).toLong() and 0xffffffffL)
                    // Multiplying by density turns scale into a radius of scale dp, expressed in
                    // pixels.
                    val radius = scope.density * scale
                    val sparkleColor = Color.White
                    scope.drawCircle(sparkleColor.copy(alpha = waveHue), radius, Offset(center))
                    val rayAlpha = waveHue * 0.7f
                    val centerX = intBitsToFloat((center shr 32).toInt())
                    // Each ray reaches three radii on each side of the center and is half a radius
                    // wide; a 4 px radius gives a 24 px ray that is 2 px wide.
                    val rayLength = radius * 3
                    val rayStart = Offset(center).copy(x = centerX - rayLength)
                    val rayEnd = Offset(center).copy(x = centerX + rayLength)
                    val rayWidth = radius * 0.5f
                    scope.drawLine(sparkleColor.copy(alpha = rayAlpha), rayStart, rayEnd, rayWidth)
                    val verticalColor = sparkleColor.copy(alpha = rayAlpha)
                    val centerY = intBitsToFloat((center and 0xffffffffL).toInt())
                    scope.drawLine(
                        verticalColor,
                        Offset(center).copy(y = centerY - rayLength),
                        Offset(center).copy(y = centerY + rayLength),
                        rayWidth,
                    )
                }
            }
            4 -> {
                val scope = receiver as DrawScope
                // The rings are sized against half the shorter side, so they fit a non-square
                // canvas.
                val orb = scope.size.minDimension / 2.0f
                // iki eszamanli, yarim tur kaydirilmis genisleyen halka.
                for (delayInd in 0 until 2) {
                    // The 0.5 offset keeps the two rings half a cycle apart; state 0.7 gives
                    // progress values of 0.7 and 0.2, wrapped by % 1.
                    val progress = (delayInd * 0.5f + (state.value as Number).toFloat()) % 1.0f
                    val accent = AppColors.accentColor
                    val fade = 1.0f - progress
                    val fillColor = Color(accent).copy(alpha = 0.22f * fade)
                    // The ring grows from 0.42 × orb at progress 0 to the full orb at progress 1;
                    // progress 0.5 gives 0.71 × orb.
                    val ringRadius = orb * (0.42f + (1.0f - 0.42f) * progress)
                    scope.drawCircle(fillColor, ringRadius, scope.center)
                    val strokeColor = Color(accent).copy(alpha = 0.75f * fade)
                    val center = scope.center
                    val thinWidth = with(scope) { 1f.dp.toPx() }
                    // The stroke thins from 2.5 dp to 1 dp as the ring grows, while its alpha
                    // fades out with the same fade factor.
                    val strokeWidth = with(scope) { 1.5f.dp.toPx() } * fade + thinWidth
                    scope.drawCircle(strokeColor, ringRadius, center, style = Stroke(strokeWidth))
                }
                // sabit dis halka.
                val accent = AppColors.accentColor
                // The fixed ring sits 1 dp beyond the largest radius that any expanding ring
                // reaches.
                val outerRadius = with(scope) { 1f.dp.toPx() } + orb
                val center = scope.center
                val outerWidth = with(scope) { 2.2f.dp.toPx() }
                scope.drawCircle(Color(accent), outerRadius, center, style = Stroke(outerWidth))
            }
            5 -> with(receiver as GraphicsLayerScope) {
                scaleX = (state.value as Number).toFloat()
                scaleY = (state.value as Number).toFloat()
            }
            6 -> (receiver as GraphicsLayerScope).alpha = (state.value as Number).toFloat()
            7 -> with(receiver as GraphicsLayerScope) {
                // rotationZ is in degrees, so state 0.25 turns the layer 90°. Alpha doubles the
                // state and reaches 1 at state 0.5.
                rotationZ = FULL_TURN * (state.value as Number).toFloat()
                alpha = (state.value as Number).toFloat() * 2.0f
            }
            8 -> with(receiver as GraphicsLayerScope) {
                scaleX = (state.value as Number).toFloat()
                scaleY = (state.value as Number).toFloat()
            }
            9 -> {
                val scope = receiver as DrawScope
                // At state 1 the gradient stops carry alphas of 0.55 and 0.25, then fall to
                // transparent at the rim.
                val glowColors = listOf(
                    Color(4294956367L).copy(alpha = (state.value as Number).toFloat() * 0.55f),
                    Color(4294907716L).copy(alpha = (state.value as Number).toFloat() * 0.25f),
                    Color.Transparent,
                )
                // No center is passed, so the circle uses the scope's center, which matches the
                // gradient's center.
                scope.drawCircle(
                    Brush.radialGradient(glowColors, scope.center, scope.size.minDimension * 0.85f),
                    scope.size.minDimension * 0.85f,
                )
            }
            else -> (receiver as GraphicsLayerScope).alpha = (state.value as Number).toFloat()
        }
        // Every branch returns Unit. Any index not listed above, including a negative one, falls
        // to the alpha-only else branch.
        return Unit
    }
}

// R8 left the layer's factor as D.b(), named nowhere; with the setter read as rotationZ (the layer's
// setters f, g, h are alpha, scaleX, scaleY), a 0..1 value turns the layer once.
private const val FULL_TURN = 360f
