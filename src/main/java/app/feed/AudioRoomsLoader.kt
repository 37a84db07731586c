/*
 * Makes the same rooms call as AudioRoomsFetcher; RandomRoomPicker calls this one.
 */
package app.feed

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.RoomsResponse

suspend fun AudioRoomsLoader(repository: AppState): RoomsResponse {
    return repository.api.rooms(null, 40, "audio_room")
}
