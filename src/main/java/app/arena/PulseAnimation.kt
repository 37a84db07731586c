/*
 * Animates a supplied Animatable to 1 with a spring, suspending until it settles or the caller's
 * coroutine is cancelled.
 */
package app.arena

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

class PulseAnimation(private val animatable: Animatable<Float, AnimationVector1D>) {
    suspend operator fun invoke() {
        // A damping ratio of 0.42 is below 1, so the value overshoots 1 and bounces before
        // settling.
        animatable.animateTo(
            targetValue = 1f,
            animationSpec = spring(dampingRatio = 0.42f, stiffness = 480f)
        )
    }
}
