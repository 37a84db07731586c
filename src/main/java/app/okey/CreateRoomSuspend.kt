/*
 * Suspend function object that creates a room named roomName through the API and returns the
 * server's room details.
 */
package app.okey

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.CreateRoomBody
import com.pelvalin.app.data.net.RoomDetail

class CreateRoomSuspend(val appState: AppState, val roomName: String) : suspend () -> RoomDetail {
    override suspend fun invoke(): RoomDetail = appState.api.createRoom(CreateRoomBody(roomName))
}
