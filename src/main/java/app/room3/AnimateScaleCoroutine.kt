/*
 * Springs a float toward 1: damping 0.5 lets it overshoot and settle, and stiffness 200 keeps the
 * motion slow.
 */
package app.room3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

class AnimateScaleCoroutine(private val animatable: Animatable<Float, AnimationVector1D>) {
    suspend fun run() {
        animatable.animateTo(
            1f,
            spring(dampingRatio = 0.5f, stiffness = 200f)
        )
    }
}
