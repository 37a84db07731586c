/*
 * Puts an existing room live by its id; the API response comes back untyped.
 */
package app.okey

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.RoomDetail

class GoLiveRoomSuspend(val appState: AppState, val room: RoomDetail) : suspend () -> Any? {
    override suspend fun invoke(): Any? = appState.api.goLive(room.id)
}
