/*
 * Re-fetches one moment by id, then brings the feed in line with the result.
 */
package app.family

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update

class MomentRemovalTask(
    private val repo: MomentFeedViewModel,
    private val momentId: Long,
) {
    suspend fun remove() {
        val result = ApiErrors.executeRequest { repo.getMoment(momentId) }
        // A failed fetch and a null result both lead to the removal branch, so a network error
        // also drops the moment locally; null state.items stays null.
        val latest = result.getOrNull()
        // Güncel kayıt alınamazsa durum akıştan çıkarılır.
        if (latest != null) repo.replaceMoment(latest) else repo.feedState.update { state ->
            state.copy(items = state.items?.filterNot { it.id == momentId })
        }
    }
}
