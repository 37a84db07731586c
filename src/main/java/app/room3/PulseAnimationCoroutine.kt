/*
 * When the shared level changes, plays a pulse on animatable: rising to 1 over 150 ms, holding for
 * 650 ms, then falling to 0 over 750 ms.
 */
package app.room3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

private class PulseAnimationCoroutine(private val level: Ref.IntRef, private val animatable: Animatable<Float, AnimationVector1D>) {
    suspend fun run(newLevel: Int) {
        // A repeated level returns at once, so the same value never restarts the pulse.
        if (newLevel == level.element) return
        level.element = newLevel
        animatable.animateTo(1f, tween(durationMillis = 150))
        delay(650L)
        animatable.animateTo(0f, tween(durationMillis = 750))
    }
}
