package app.feed

import app.protocol.ProtoInputDecoder
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.RoomsResponse

/**
 * Uses the same arguments as AudioRoomsFetcher, so keep the two in step.
 */
suspend fun AudioRoomsLoader(repository: AppState): RoomsResponse {
    return ProtoInputDecoder.fetchRooms(repository.api, null, 40, "audio_room")
}
