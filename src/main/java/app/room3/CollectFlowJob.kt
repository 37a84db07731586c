package app.room3

import kotlinx.coroutines.CoroutineScope

/**
 * Denetleyicinin olay akışını [RoomEventCollector] ile toplar. The flow is the session's speakers (`participantsFlow`,
 * LiveKit's active speakers as the voice session hands them on, 0 for me): kind 3 tells the room that I speak.
 */
class CollectFlowJob(private val viewModel: RoomViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(it: CoroutineScope) {
        // Suspends here until the speakers' flow ends or this coroutine is cancelled.
        viewModel.agoraController.participantsFlow.collect(RoomEventCollector(viewModel, it, 3))
    }
}
