/*
 * Keeps a Compose state holding the audio room list current by calling AudioRoomsFetcher in an
 * endless loop, which ends only when the calling coroutine is cancelled.
 */
package app.feed

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.RoomListItem
import kotlinx.coroutines.delay

suspend fun PeriodicRoomsUpdater(
    repository: AppState,
    rooms: MutableState<List<RoomListItem>?>,
) {
    // Reload the room list every 30 seconds.
    while (true) {
        // When executeRequest's result holds no value, rooms keeps its previous list rather than
        // being cleared.
        ApiErrors.executeRequest { AudioRoomsFetcher(repository) }.getOrNull()
            ?.let { rooms.value = it.items }
        delay(30000L)
    }
}
