package app.room3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

/**
 * Collects the app-level state flow into the room view model.
 */
internal class CollectRoomStateLambda(
    private val owner: RoomViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends for as long as the flow emits and ends only when the scope is cancelled.
        owner.appContainer.sessionStore.uiState.collect(RoomEventCollector(owner, 1))
    }
}
