package app.family

import app.ui.rows.ActionCollector

// Collects gift events for as long as the calling coroutine is active; never returns normally.
class FlowCollectorTask(
    private val store: MomentFeedViewModel,
) {
    /**
     * Events are handed to ActionCollector kind 9 one at a time, in emission order. Cancel the calling
     * coroutine to stop collecting.
     */
    suspend fun run() {
        GiftEvents.events.collect { event ->
            ActionCollector(9, store).emit(event)
        }
    }
}
