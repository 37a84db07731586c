package app.family

// Collects gift events for as long as the calling coroutine is active; never returns normally.
class FlowCollectorTask(
    private val store: MomentFeedViewModel,
) {
    /**
     * Events are handed to onGiftEvent one at a time, in emission order. Cancel the calling
     * coroutine to stop collecting.
     */
    suspend fun run() {
        GiftEvents.events.collect { event ->
            store.onGiftEvent(event)
        }
    }
}
