package app.room3

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

// Sends a single setting as a one-entry JSON object.
internal class UpdateRoomSettings(val viewModel: RoomViewModel, val key: String, val value: String) : suspend () -> Any? {
    /**
     * value is always sent as a JSON string, so numbers and booleans go quoted, e.g. "true".
     */
    override suspend fun invoke(): Any? = viewModel.appContainer.api.updateRoomSettings(
        viewModel.roomId,
        JsonObject(mapOf(key to JsonPrimitive(value))),
    )
}
