/*
 * Loops after an initial 1.2 s pause, moving animatedProgress to a new target every 15 to 35
 * seconds while no message is shown. Each move sets isOscillating from its direction, switches the
 * mood to yuru through setMood, animates, and then clears activeSheet. It returns at once in
 * preview mode, and otherwise ends only when its coroutine is cancelled, which the delay and
 * animateTo calls honor.
 */
package app.assistant

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.animation.core.FastOutSlowInEasing
import app.assistant.AssistantChat.setMood

suspend fun moodLoopJob(
    previewMode: Boolean,
    animatedProgress: Animatable<Float, AnimationVector1D>,
    activeSheet: MutableState<String?>,
    isOscillating: MutableState<Boolean>,
    currentMood: MutableState<String?>
) {
    if (previewMode) return
    kotlinx.coroutines.delay(1200) // Wait a bit before starting
    var isFirst = true
    while (true) {
        if (activeSheet.value == null) {
            // The first target is a fixed 0.55; later targets come from the clock and fall between
            // 0.00 and 0.99.
            val targetProgress = if (isFirst) {
                0.55f
            } else {
                ((System.currentTimeMillis() / 7) % 100) / 100f // Pseudo random fallback
            }

            // Only animate if significant change
            if (kotlin.math.abs(targetProgress - animatedProgress.value) > 0.08f) {
                // True when the move goes upward.
                isOscillating.value = targetProgress > animatedProgress.value
                setMood(activeSheet, currentMood, "yuru")
                // Duration grows with distance at 4200 ms per full unit, with a 600 ms floor: 0 to
                // 0.55 gives 2310 ms, while a 0.1 move gives 420 ms and is raised to 600.
                val diff = kotlin.math.abs(targetProgress - animatedProgress.value) * 4200
                val duration = diff.toInt().coerceAtLeast(600)
                animatedProgress.animateTo(
                    targetProgress,
                    tween(durationMillis = duration, easing = FastOutSlowInEasing)
                )
                // Clearing activeSheet after the move lets the null check on the next pass allow
                // another animation.
                activeSheet.value = null
            }
        }
        // isFirst is cleared even when the first pass was skipped because a message was open, so
        // 0.55 is tried only once.
        isFirst = false
        // The wait is 15000 ms plus the clock modulo 20000, so it lies between 15 s and just under
        // 35 s.
        val waitDuration = (System.currentTimeMillis() % 20000L) + 15000L
        kotlinx.coroutines.delay(waitDuration)
    }
}
