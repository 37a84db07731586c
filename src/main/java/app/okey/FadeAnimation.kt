/*
 * Animates a float toward 1 with a low-damping spring, so it overshoots and bounces before it
 * settles.
 */
package app.okey

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

internal class FadeAnimation(private val animatable: Animatable<Float, AnimationVector1D>) {
    suspend fun run() {
        animatable.animateTo(1f, spring(dampingRatio = 0.4f))
    }
}
