/*
 * Copies the red and blue scores from the current match snapshot into two counters every 100 ms,
 * and stops once the snapshot is null or the match has ended.
 */
package app.arena

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal class ScoreSync(
    private val snapshot: MutableState<PkMatchState?>,
    private val scoreA: MutableLongState,
    private val scoreB: MutableLongState
) {
    suspend fun run() {
        while (true) {
            val snap = snapshot.value
            // A missing snapshot zeroes both scores before the loop exits.
            scoreA.longValue = snap?.red ?: 0L
            scoreB.longValue = snap?.blue ?: 0L
            if (snap == null || snap.phase == CountdownState.ENDED) {
                return
            }
            delay(100)
        }
    }
}
