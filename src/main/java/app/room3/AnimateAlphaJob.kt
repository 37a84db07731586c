/*
 * Animates the given Animatable from its current value to 1.0 over 2400 ms at constant speed,
 * suspending until the animation ends.
 */
package app.room3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing

suspend fun animateAlphaJob(
    animatable: Animatable<Float, AnimationVector1D>,
) {
    animatable.animateTo(1.0f, tween(2400, easing = LinearEasing))
    return Unit
}
