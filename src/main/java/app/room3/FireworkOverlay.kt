@file:JvmName("FireworkOverlay")

package app.room3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.unit.dp
import kotlin.math.cos
import kotlin.math.sin

/**
 * The alpha of a pulse whose progress [t] runs 0..1 (GraphicsLayerBlock kind 1, MultiCallback's wobble): it rises over
 * the first 15% and decays to nothing by the end.
 */
fun pulseEnvelope(t: Float): Float = if (t < 0.15f) (t / 0.15f).coerceAtLeast(0f) else ((1f - t) / 0.85f).coerceIn(0f, 1f)

/** A diamond one unit across, centred on the origin (drawSparkle's shape 3). */
private val diamondPath: Path = Path().apply {
    moveTo(0f, -0.5f)
    lineTo(0.32f, 0f)
    lineTo(0f, 0.5f)
    lineTo(-0.32f, 0f)
    close()
}

/**
 * One sparkle of the gift celebration (app.family.CelebrationLambda) at [center] (packed), [size] across, turned by
 * [rotation] degrees: [shape] 0 a round dot, 1 a star, 2 a heart, 3 a diamond.
 */
fun drawSparkle(scope: DrawScope, shape: Int, center: Long, size: Float, rotation: Float, color: Color, alpha: Float) {
    val at = Offset(center)
    if (shape == 0) {
        scope.drawCircle(color, size / 2f, at, alpha)
        return
    }
    val path = when (shape) {
        1 -> starPath
        2 -> heartPath
        else -> diamondPath
    }
    scope.translate(at.x, at.y) {
        rotate(rotation, Offset.Zero) {
            scale(size, size, Offset.Zero) {
                drawPath(path, color, alpha)
            }
        }
    }
}

/**
 * A gift's fireworks (ItemComposeLambda kinds 0–2, beside EmojiEffects' EmojiCard): sparks of the rocket's colours
 * (RocketUi) burst from the middle and fade, over the whole screen when [fullScreen], else a band; each gift ([burst])
 * plays once.
 */
@Composable
fun showFirework(burst: GiftBurst, fullScreen: Boolean) {
    val progress = remember(burst.id) { Animatable(0f) }
    LaunchedEffect(burst.id) { progress.animateTo(1f, tween(if (fullScreen) 2400 else 1600, easing = LinearEasing)) }
    Canvas(if (fullScreen) Modifier.fillMaxSize() else Modifier.fillMaxWidth().height(160.dp)) {
        val t = progress.value
        val reach = size.minDimension / 2 * t
        for (i in 0 until 24) {
            val angle = i * (2 * Math.PI / 24) + RocketUi.noise(i, burst.id.toInt())
            val color = RocketUi.sparkColors[i % RocketUi.sparkColors.size]
            drawCircle(color.copy(alpha = 1f - t), 3.dp.toPx() + 3.dp.toPx() * RocketUi.noise(i, 7),
                center + Offset((cos(angle) * reach).toFloat(), (sin(angle) * reach).toFloat()))
        }
    }
}
