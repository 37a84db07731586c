/*
 * Animates drawer linearly to 5600 over 5600 ms; when it starts from 0, the value tracks the
 * elapsed milliseconds.
 */
package app.room3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

internal class ShowFloatingBalanceCoroutine(private val drawer: Animatable<Float, AnimationVector1D>) {
    suspend fun run(): Unit {
        drawer.animateTo(5_600.0f, tween(5_600, easing = LinearEasing))
    }
}
