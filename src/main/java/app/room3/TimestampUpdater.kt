package app.room3

import kotlinx.coroutines.delay
import androidx.compose.runtime.ProduceStateScope

class TimestampUpdater(
    val durationMs: Long,
    val delayMs: Long,
) : suspend (ProduceStateScope<Long>) -> Nothing {
    /**
     * Suspends and repeatedly updates [state] with the current time plus [durationMs],
     * waiting [delayMs] milliseconds between each iteration.
     */
    override suspend fun invoke(state: ProduceStateScope<Long>): Nothing {
        // Never returns normally. The stored value is a deadline, not the current time.
        while (true) {
            state.value = System.currentTimeMillis() + durationMs
            delay(delayMs)
        }
    }
}
