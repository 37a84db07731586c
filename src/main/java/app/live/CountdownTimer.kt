/*
 * Every 500 ms, writes the whole seconds left until endTimeMillis into remainingSeconds, or 0 once
 * that time has passed or is null; it loops until its coroutine is cancelled.
 */
package app.live

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

@Suppress("UNUSED_PARAMETER", "UNUSED", "UNUSED_VARIABLE")
internal suspend fun CountdownTimer(endTimeMillis: Long?, remainingSeconds: MutableState<Long>) {
            while (true) {
                remainingSeconds.value = endTimeMillis?.let {
                    ((it - System.currentTimeMillis()) / 1000).coerceAtLeast(0)
                } ?: 0L
                delay(500)
            }
}
