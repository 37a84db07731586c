/*
 * Collects GiftEvents.events into an ActionCollector of kind 8 for the view model, suspending
 * until that flow completes or the coroutine is cancelled.
 */
package app.family

import app.ui.rows.ActionCollector
import kotlinx.coroutines.CoroutineScope

class FlowCollectCoroutine(
    val viewModel: DetailViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        GiftEvents.events.collect(ActionCollector(8, viewModel))
    }
}
