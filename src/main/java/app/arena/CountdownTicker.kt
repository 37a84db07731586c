/*
 * Drives a match status line: an ended match gets a one-time result label. Otherwise the text
 * refreshes every 250 ms, showing a countdown before the start and then the remaining time as
 * m:ss, until the coroutine is cancelled.
 */
package app.arena

import android.os.SystemClock
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal class CountdownTicker(
    private val state: ArenaInfo,
    private val statusText: MutableState<String>,
    private val lowTimeFlag: MutableState<Boolean>
) {
    suspend fun run() {
        // An ended match writes its label and returns without entering the loop.
        if (state.phase == CountdownState.ENDED) {
            statusText.value = when (state.winner) {
                "red" -> "Kırmızı kazandı"
                "blue" -> "Mavi kazandı"
                "draw" -> "Berabere"
                else -> "Bitti"
            }
            lowTimeFlag.value = false
            return
        }

        while (true) {
            val now = SystemClock.elapsedRealtime()
            if (now < state.countdownEndsAtLocal) {
                // Adding 999 before dividing rounds up, so 1,001 ms left shows 2 and exactly 1,000
                // shows 1.
                val sec = ((state.countdownEndsAtLocal - now + 999L) / 1000L)
                statusText.value = "Başlıyor $sec"
                lowTimeFlag.value = false
            } else {
                val remainingMs = (state.endsAtLocal - now).coerceAtLeast(0L)
                val secTotal = (remainingMs + 999L) / 1000L
                val mm = secTotal / 60L
                val ss = secTotal % 60L
                statusText.value = "⏱ ${mm}:${ss.toString().padStart(2, '0')}"
                // Remaining time is clamped at zero, so the flag stays set after time runs out;
                // 10,001 ms gives 11 seconds (flag off), and 9,001 ms gives 10 seconds (flag on).
                lowTimeFlag.value = secTotal in 0..10
            }
            delay(250)
        }
    }
}
