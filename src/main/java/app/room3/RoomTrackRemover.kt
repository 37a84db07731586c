/*
 * Removes a track from the list that loadRoomTrack(0L) returns, saves the rest as JSON under the
 * preference key room_0, and publishes that list to the UI state.
 */
package app.room3

import com.pelvalin.app.AppContainer
import kotlinx.coroutines.flow.update
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import java.io.File

internal suspend fun removeRoomTrack(owner: RoomViewModel, trackId: String) {
    with(owner.appContainer) {
        val tracks = loadRoomTrack(0L)
        val updated = tracks.filterNot { it.trackId == trackId }
        val doomed = tracks.firstOrNull { it.trackId == trackId }
        // Only the first match's file is deleted, while filterNot drops every entry with that id;
        // runCatching ignores a failed delete.
        doomed?.let { runCatching { File(it.trackPath).delete() } }
        preferences.edit().putString(
            "room_0",
            Json.encodeToString(ListSerializer(AppContainer.RoomTrack.serializer()), updated),
        ).apply()
        owner.uiState.update { it.copy(music = updated) }
    }
}
