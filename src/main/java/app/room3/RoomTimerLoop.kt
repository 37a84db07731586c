/*
 * Ticks every 250 ms while the scope is active and countdownState is set, moving the PK phase
 * along by elapsedRealtime. COUNTDOWN becomes RUNNING once its end is reached. RUNNING restarts
 * music polling when its end is unknown or more than 2 seconds past. ENDED clears the state and
 * cancels chat work once endTimeMs passes.
 */
package app.room3

import android.os.SystemClock
import app.arena.CountdownState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class RoomTimerLoop(
    private val scope: CoroutineScope,
    private val viewModel: RoomViewModel,
) {
    suspend fun run() {
        while (scope.isActive) {
            val m = viewModel.countdownState.value ?: break
            val now = SystemClock.elapsedRealtime()
            when (m.phase) {
                CountdownState.COUNTDOWN -> {
                    val goal = m.countdownEndsAtLocal
                    // The range 1..now skips an end time of zero or less, which counts as unset.
                    if (goal in 1..now) viewModel.forwardPk(
                        m.copy(phase = CountdownState.RUNNING)
                    )
                }
                CountdownState.RUNNING -> {
                    val ends = m.endsAtLocal
                    if (ends <= 0) {
                        // durationMs holds the last polling start, which limits startMusicPolling
                        // to once every 5 seconds.
                        if (now - viewModel.durationMs >= 5_000) { viewModel.durationMs = now; viewModel.startMusicPolling() }
                    } else if (now > ends + 2_000) {
                        // elapsedMs marks when the overrun was first seen. After 28 seconds of
                        // overrun, a result with no winner is emitted; for example, an overrun
                        // first seen at 100_000 emits at 128_000.
                        val dead = viewModel.elapsedMs
                        if (dead > 0 && now - dead >= 28_000) viewModel.emitPkResult(m, winner = null, red = m.red, blue = m.blue)
                        else if (now - viewModel.durationMs >= 3_000) {
                            if (dead == 0L) viewModel.elapsedMs = now
                            viewModel.durationMs = now; viewModel.startMusicPolling()
                        }
                    } else viewModel.elapsedMs = 0
                }
                CountdownState.ENDED -> {
                    val until = viewModel.endTimeMs
                    if (until in 1..now) {
                        viewModel.endTimeMs = 0
                        // lastPlayTime only moves forward.
                        if (m.lastSeq > viewModel.lastPlayTime) viewModel.lastPlayTime = m.lastSeq
                        viewModel.forwardPk(null)
                        viewModel.chatFlow2.cancelAndReset()
                        viewModel.chatJob.cancel()
                    }
                }
            }
            delay(250)
        }
    }
}
