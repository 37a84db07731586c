/*
 * On a newly detected team during a running match, it shows a lead banner stamped with the current
 * time and plays a sound, then clears the banner after 1.9 seconds.
 */
package app.arena

import android.os.SystemClock
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.sound.PkSound
import kotlinx.coroutines.delay

internal class WinnerHighlighter(
    private val state: ArenaInfo,
    private val cells: Array<BannerTeam?>,
    private val cooldownMillis: Long,
    private val session: PkEffectTimeline,
    private val lastDetection: State<BannerTeam?>,
    private val highlightFlow: MutableState<LeadBanner?>
) {
    suspend fun run() {
        val team = lastDetection.value ?: return
        if (state.phase != CountdownState.RUNNING) return
        // cells[0] holds the last team seen, so a repeated detection does nothing.
        if (team == cells[0]) return

        // The team is recorded before the timing check, so a detection rejected there is not
        // retried for the same team.
        cells[0] = team
        val now = SystemClock.elapsedRealtime()
        if (now - cooldownMillis < 1500L) return

        highlightFlow.value = LeadBanner(team, now)
        session.player.play(PkSound.BRAY, now)
        try {
            delay(1900L)
        } finally {
            highlightFlow.value = null
        }
    }
}
