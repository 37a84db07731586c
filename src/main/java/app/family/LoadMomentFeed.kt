/*
 * Fetches a user's moments and appends the unseen ones to the feed state, along with the server's
 * paging cursor.
 */
package app.family

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update

internal class LoadMomentFeed(private val repository: MomentFeedViewModel, private val userId: Long) {

    suspend operator fun invoke() {
        // A failed request returns here, so the items and the cursor stay as they were.
        val response = ApiErrors.executeRequest { FetchMomentFeedCall(repository, userId)() }.getOrNull() ?: return
        // A null item list counts as empty, so the first page becomes the whole list.
        repository.feedState.update { current -> val existing = current.items ?: emptyList()
            // skip moments that are already in the feed
            val unique = response.items.filter { incoming -> existing.none { it.id == incoming.id } }
            current.copy(items = existing + unique,
                nextBeforeId = response.nextBeforeId) }
    }
}
