/*
 * Animates a float toward 1 at constant speed, using animationId as the tween duration in
 * milliseconds.
 */
package app.room3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing

class AnimateFloatCoroutine(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val animationId: Int
) {
    suspend fun run() {
        // Suspends until the animation reaches 1 or is cancelled.
        animatable.animateTo(1f, tween(durationMillis = animationId, easing = LinearEasing))
    }
}
