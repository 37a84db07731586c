/*
 * Handles the pager's current moment after a 1200 ms delay. Its id is added to seenIds and, when
 * new, persisted to shared preferences. A view report then goes to the server only for moments
 * that are not the user's own and that SessionRegistry.sessions accepts as new. A successful
 * report stores the returned count in viewCounts.
 */
package app.family

import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.MomentDto
import kotlinx.coroutines.delay
import java.util.LinkedHashSet

class MomentViewTracker(
    private val moments: List<MomentDto>,
    private val source: androidx.compose.foundation.pager.PagerState,
    private val seenIds: LinkedHashSet<Long>,
    private val context: Context,
    private val repository: AppState,
    private val viewCounts: SnapshotStateMap<Long, Long>,
) {
    suspend fun track() {
        // Stops if the index from source.currentPage is outside the list.
        val moment = moments.getOrNull(source.currentPage) ?: return
        delay(1200)
        if (seenIds.add(moment.id)) {
            context.getSharedPreferences("durum_kaydirma", 0).edit()
                .putString("gorulen", seenIds.toList().takeLast(1500).joinToString(","))
                .apply()
        }
        if (moment.mine || !SessionRegistry.sessions.add(moment.id)) return
        val count = ApiErrors.executeRequest { repository.momentViewed(moment).getOrThrow() }
        count.getOrNull()?.let { viewCounts[moment.id] = it.viewCount }
        // Başarısız bildirim sonra yeniden denenebilsin diye kayıt geri alınır.
        if (count.isFailure) SessionRegistry.sessions.remove(moment.id)
    }
}
