/*
 * Drives a produced Compose state with a clock that keeps ticking until the producing coroutine is
 * cancelled.
 */
package app.okey

import android.os.SystemClock
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.delay

/** Her 250 ms'de bir SystemClock.elapsedRealtime değerini yazar. */
internal class ClockTicker(private val state: ProduceStateScope<Long>) {
    suspend fun run(): Nothing {
        while (true) {
            state.value = SystemClock.elapsedRealtime()
            delay(250)
        }
    }
}
