package app.family

import kotlinx.coroutines.CoroutineScope

/** Reloads the moment [momentId] that was opened from the feed (PendingTimeCoroutine): replaced, or dropped when gone. */
class PendingMomentCoroutine(
    private val viewModel: MomentFeedViewModel,
    private val momentId: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MomentRemovalTask(viewModel, momentId).remove()
    }
}
