/*
 * Adapts updateRoomSettings for room.roomId into a suspend function that executeRequest can run,
 * as UploadRoomCover does.
 */
package app.room3

import com.pelvalin.app.data.net.RoomDetail
import kotlinx.serialization.json.JsonObject

class UpdateRoomSettingsRequest(private val room: RoomViewModel, private val settings: JsonObject) : suspend () -> RoomDetail {
    override suspend fun invoke(): RoomDetail {
        return room.appContainer.api.updateRoomSettings(room.roomId, settings)
    }
}
