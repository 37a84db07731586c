/*
 * Publishes the whole seconds left until a deadline every 250 ms and returns after writing 0 once
 * the deadline is reached.
 */
package app.arena

import android.os.SystemClock
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

internal class RemainingTimeTicker(
    private val deadline: PkWhipUi,
    private val remainingFlow: MutableIntState
) {
    suspend fun run() {
        while (true) {
            val now = SystemClock.elapsedRealtime()
            val deltaMs = deadline.readyAtLocal - now
            val deltaSec = when {
                // This rounds up, so 1,500 ms left shows 2; a deadline that is due or past shows
                // 0.
                deltaMs > 0L -> ((deltaMs + 999L) / 1000L).toInt()
                else -> 0
            }
            remainingFlow.intValue = deltaSec
            if (deltaMs <= 0L) return
            delay(250)
        }
    }
}
