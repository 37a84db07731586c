package app.arena

import android.os.SystemClock
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Runs a 1-second-resolution countdown timer using uptime clock.
 * Publishes remaining seconds as text, or clears it when the countdown ends.
 */
suspend fun runCountdown(
    info: ArenaInfo,
    text: MutableState<String?>
) {
    while (true) {
        val now = SystemClock.elapsedRealtime()
        val remaining = info.countdownEndsAtLocal - now
        // "BAŞLA!" stays on screen for up to 900 ms after the end, then the loop exits.
        if (remaining < -900L) break
        if (info.phase == CountdownState.ENDED) break
        val display =
            if (remaining > 0L) ((remaining + 999L) / 1000L).toString() else "BAŞLA!"
        text.value = display
        // Polls every 100 ms, so the second boundary is shown at most about 100 ms late.
        delay(100L)
    }
    // Cleared on every exit path, including the ENDED phase.
    text.value = null
}
