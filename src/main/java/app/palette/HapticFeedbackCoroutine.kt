package app.palette

import android.view.View
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import sound.TapFeedback

/**
 * Pointer-input block: after a press is released without having moved farther than
 * [threshold], and the release was consumed, performs haptic feedback if enabled.
 */
// AwaitPointerEventScope restricts its suspend functions to lambdas on it; this block is handed to awaitEachGesture as one.
@Suppress("ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL")
class HapticFeedbackCoroutine(
    private val threshold: Float,
    private val view: View,
) : suspend (AwaitPointerEventScope) -> Unit {

    override suspend fun invoke(p1: AwaitPointerEventScope) {
        // The Final pass with requireUnconsumed = false still sees a press that children have
        // consumed.
        val down = p1.awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Final)
        var flag = false
        while (true) {
            val event = p1.awaitPointerEvent(PointerEventPass.Final)
            val change = event.changes
                .firstOrNull(predicate = { it.id == down.id }) ?: return
            // Once set, the flag stays set even if the pointer moves back within threshold.
            if ((change.position - down.position).getDistance() > threshold) {
                flag = true
            }
            if (change.pressed) continue
            if (!flag && change.isConsumed) {
                // Feedback fires only when enabled is true; flush runs first either way.
                TapFeedback.flush()
                TapFeedback.hapticEnabled
                    .takeIf { it }
                    ?.also { view.performHapticFeedback(4) }
            }
            return
        }
    }

}
