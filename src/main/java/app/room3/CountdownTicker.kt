package app.room3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Publishes the seconds left until endTime every half second
suspend fun countdownTicker(timerState: MutableState<Long>, endTime: Long?) {
    while (true) {
        // Clamped at zero once endTime passes; 2,500 ms left shows 2. Never returns, so cancel the
        // coroutine to stop it.
        timerState.value = if (endTime != null) ((endTime - System.currentTimeMillis()) / 1000).coerceAtLeast(0L) else 0L
        delay(500L)
    }
}
