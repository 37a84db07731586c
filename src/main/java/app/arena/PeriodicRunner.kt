/*
 * Advances an effect timeline once per frame by the elapsed milliseconds, and bumps a counter each
 * time advance returns true so that readers of the counter recompose.
 */
package app.arena

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.withFrameNanos

internal class PeriodicRunner(
    private val session: PkEffectTimeline,
    private val output: MutableLongState
) {
    suspend fun run() {
        var lastNanos = 0L
        while (true) {
            withFrameNanos { frameNanos ->
                val deltaMs = if (lastNanos == 0L) 16.6666 else (frameNanos - lastNanos) / 1_000_000.0
                lastNanos = frameNanos
                if (session.advance(deltaMs)) {
                    output.longValue++
                }
            }
        }
    }
}
