/*
 * Sends the one-key settings object {"theme": themeName} directly, without executeRequest, so any
 * exception reaches the caller. The result is returned typed as Any.
 */
package app.room3

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class UpdateRoomTheme(private val room: RoomViewModel, private val themeName: String) {
    suspend operator fun invoke(): Any {
        return room.appContainer.api.updateRoomSettings(
            room.roomId,
            JsonObject(mapOf("theme" to JsonPrimitive(themeName)))
        )
    }
}
