/*
 * Runs without end, fetching the race through AdminMomentRaceFetch inside ApiErrors.run and
 * pushing its ranking and bans into two Compose states.
 */
package app.family

import androidx.compose.runtime.MutableState
import com.pelvalin.app.data.net.MomentRankingDto
import com.pelvalin.app.data.net.MomentRaceBanItem
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.delay

/** Polls the admin moment race every 20 seconds and publishes its ranking and bans. */
internal class AdminMomentRacePoller(
    private val repository: AppState,
    private val racersState: MutableState<MomentRankingDto?>,
    private val momentState: MutableState<List<MomentRaceBanItem>>,
) {
    suspend fun invoke() {
        while (true) {
            val result =
                ApiErrors.run { AdminMomentRaceFetch(repository).invoke() }
            val data = result.getOrNull()
            // A failed or null fetch leaves the previous ranking and bans in place.
            if (data != null) {
                racersState.value = data.ranking
                momentState.value = data.bans
            }
            // The wait happens after failures too; cancelling the calling coroutine ends the loop
            // here.
            delay(20_000L)
        }
    }
}
