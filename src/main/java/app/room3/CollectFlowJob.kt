package app.room3

import kotlinx.coroutines.CoroutineScope

/** Denetleyicinin olay akışını [RoomEventCollector] ile toplar. */
class CollectFlowJob(private val viewModel: RoomViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(it: CoroutineScope) {
        // Suspends here until the events flow ends or this coroutine is cancelled.
        viewModel.agoraController.events.collect(RoomEventCollector(viewModel, it, 3))
    }
}
