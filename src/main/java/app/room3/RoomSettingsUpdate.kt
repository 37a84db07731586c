/*
 * Wraps the settings map in one JSON object and sends it as the update for the view model's room.
 */
package app.room3

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

internal suspend fun roomSettingsUpdate(viewModel: RoomViewModel, settings: Map<String, JsonElement>) =
    viewModel.appContainer.api.updateRoomSettings(viewModel.roomId, JsonObject(settings))
