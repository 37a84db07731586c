/*
 * Updates the current room's settings with backgroundUrl set to JSON null and returns the API
 * result untyped.
 */
package app.room3

import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject

class UpdateRoomSettingsCall(private val session: RoomViewModel) {
    suspend operator fun invoke(): Any? {
        return session.appContainer.api.updateRoomSettings(session.roomId, JsonObject(mapOf("backgroundUrl" to JsonNull)))
    }
}
