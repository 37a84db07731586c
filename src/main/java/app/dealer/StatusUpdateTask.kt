package app.dealer

import com.pelvalin.app.data.net.ApiErrors
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** Gift history page size. */
internal const val GIFT_HISTORY_PAGE = 30

/**
 * What StatusViewModel.setStatus launches: the first page of gifts in [direction]. A failed load
 * leaves the list unloaded (null).
 */
class StatusUpdateTask(
    private val viewModel: StatusViewModel,
    private val direction: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val page = ApiErrors.executeRequest { viewModel.repository.api.giftHistory(direction, null, GIFT_HISTORY_PAGE) }.getOrNull() ?: return
        viewModel.mutableState.update {
            if (it.direction != direction) it else it.copy(items = page.items, cursor = page.nextCursor)
        }
    }
}

/**
 * What SubmitSuspendLambda launches: the next page after [cursor], added to the items of [snapshot].
 * The loading mark is taken off either way.
 */
class FamilyChatController(
    private val viewModel: StatusViewModel,
    private val snapshot: GiftHistoryState,
    private val cursor: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val page = ApiErrors.executeRequest { viewModel.repository.api.giftHistory(snapshot.direction, cursor, GIFT_HISTORY_PAGE) }.getOrNull()
        viewModel.mutableState.update {
            when {
                it.direction != snapshot.direction -> it
                page == null -> it.copy(loadingMore = false)
                else -> it.copy(items = snapshot.items.orEmpty() + page.items, cursor = page.nextCursor, loadingMore = false)
            }
        }
    }
}
