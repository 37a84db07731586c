/*
 * Fetches a page through loadFamilies and appends its unseen items to the view model's list state,
 * along with the next id and any error message.
 */
package app.admin

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.updateAndGet

class ApplicationsLoader<T : Any>(
    private val viewModel: EncodeBlock<T>,
    private val kind: String,
    private val status: String,
) {
    suspend fun load(requestId: Long) {
        val result = ApiErrors.executeRequest(
            { viewModel.loadFamilies(kind, status, requestId) }
        )
        val page = result.getOrNull()
        viewModel.state.updateAndGet { state ->
            // A result for a list that is no longer shown only ends the loading.
            if (state.status != kind) return@updateAndGet state.copy(loadingMore = false)
            val existing = state.items
            // These are the keys already listed. Page items with these keys are dropped, so an
            // overlapping page adds no duplicates.
            val seen = existing.mapTo(mutableSetOf(), viewModel::getItemKey)
            val added = page?.first.orEmpty().filter { viewModel.getItemKey(it) !in seen }
            // nextBeforeId comes from the page only when something was added. A failed page, or
            // one whose items are all duplicates, sets it to null.
            state.copy(
                loadingMore = false,
                items = existing + added,
                nextBeforeId = if (page != null && added.isNotEmpty()) page.second else null,
                message = result.exceptionOrNull()?.let { loadErrorMessage(it) },
            )
        }
    }
}
