package app.room3

import android.os.SystemClock
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.withFrameMillis

internal class TickerLoop(
    private val clock: MutableLongState,
) {

    // Updates the clock on every frame until the effect is cancelled
    suspend operator fun invoke() {
        while (true) {
            withFrameMillis {
                // elapsedRealtime is monotonic, so elapsed times stay correct if the wall clock
                // changes.
                clock.longValue = SystemClock.elapsedRealtime()
            }
        }
    }

}
