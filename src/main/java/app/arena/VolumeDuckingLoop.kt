/*
 * Polls the time left to the end every 500 ms and switches playback speed only when the state
 * changes.
 */
package app.arena

import android.media.MediaPlayer
import android.media.PlaybackParams
import android.os.SystemClock
import kotlinx.coroutines.delay

// Bitişe 30 saniye veya daha az kaldığında müziği hızlandırır, aksi halde normal hıza döner.
class VolumeDuckingLoop(
    private val player: MediaPlayer?,
    private val endAtRealtimeMs: Long,
) {
    suspend operator fun invoke() {
        // A null player, from failed setup, ends the loop at once.
        val p = player ?: return
        var last = false
        while (true) {
            val left = endAtRealtimeMs - SystemClock.elapsedRealtime()
            // End at 100000 and now 75000 gives 25000, so speed 1.18; at or past the end, left is
            // 0 or less, so speed returns to 1.0.
            val shouldDuck = left in 1..30_000
            if (shouldDuck != last) {
                last = shouldDuck
                // Failures setting the speed are swallowed, so the loop keeps polling.
                runCatching {
                    p.playbackParams = PlaybackParams()
                        .setSpeed(if (last) 1.18f else 1.0f)
                }
            }
            // The loop has no exit; cancelling the coroutine at this delay is what stops it.
            delay(500)
        }
    }
}
