/*
 * Drives a progress Animatable to 1. If more than 4,000 ms passed since startTime, say 5,000, it
 * jumps there at once; otherwise it animates over 2,600 ms with ease-out.
 */
package app.room3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.tween

internal suspend fun progressAnimationJob(
    progressChannel: Animatable<Float, AnimationVector1D>,
    now: Long,
    startTime: Long,
) {
    if (now - startTime > 4_000) {
        progressChannel.snapTo(1f)
    } else {
        progressChannel.animateTo(
            targetValue = 1f,
            animationSpec = tween(durationMillis = 2_600, easing = EaseOut),
        )
    }
}
