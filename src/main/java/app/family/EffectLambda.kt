/*
 * Provides two effect lambdas behind one Function1, chosen by kind. Kind 0 acts as a
 * DisposableEffect body that returns a MapEntryDisposable for a VideoPlayerController and the
 * start time. Any other kind is a graphics-layer block that pops the layer in, makes it pulse
 * gently, and then fades it out. The timing is measured from startMillis against
 * SystemClock.elapsedRealtime.
 */
package app.family

import android.os.SystemClock
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableLongState
import androidx.compose.ui.graphics.GraphicsLayerScope
import app.arena.EaseOutBack
import kotlin.math.sin

class EffectLambda(
    val target: Any,
    val startMillis: Long,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                p1 as DisposableEffectScope
                val controller = target as VideoPlayerController
                MapEntryDisposable(controller, startMillis)
            }

            else -> {
                val layerScope = p1 as GraphicsLayerScope
                val clock = target as MutableLongState
                // Read the state so the layer is redrawn on every tick
                clock.longValue
                val elapsed =
                    (SystemClock.elapsedRealtime() - startMillis).toFloat()
                val pop = when {
                    elapsed < 0f -> 0.01f
                    // During the first 350 ms the scale eases from 0.3 by 0.7 times EaseOutBack of
                    // the progress fraction; after that it swings by 3% around 1 on a sine of
                    // elapsed/140.
                    elapsed < 350f -> 0.3f + 0.7f * EaseOutBack(elapsed / 350f)
                    else -> 1f + 0.03f * sin((elapsed - 350f) / 140f)
                }
                layerScope.scaleX = pop
                layerScope.scaleY = pop
                val opacity = when {
                    // The layer is fully opaque until 4000 ms and then fades linearly to 0 at 4600
                    // ms; at 4300 ms alpha is 300/600 = 0.5.
                    elapsed < 0f || elapsed > 4600f -> 0f
                    elapsed > 4000f -> (4600f - elapsed) / 600f
                    else -> 1f
                }
                layerScope.alpha = opacity
                Unit
            }
        }
    }
}
