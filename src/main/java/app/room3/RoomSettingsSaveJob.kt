/*
 * Sends the settings update request, then on success stores the returned room and a confirmation
 * toast in the view model's UI state and calls onSaved; otherwise only the toast changes, to an
 * error message.
 */
package app.room3

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.RoomDetail
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.JsonElement

class RoomSettingsSaveJob(
    private val viewModel: RoomViewModel,
    private val onSaved: () -> Unit,
    private val settings: Map<String, JsonElement>,
) {
    suspend fun run() {
        val result = ApiErrors.executeRequest { roomSettingsUpdate(viewModel = viewModel, settings = settings) }
        val room: RoomDetail? = result.getOrNull()
        val error = result.exceptionOrNull()
        viewModel.uiState.update {
            if (room != null) {
                it.copy(
                    room = room,
                    seats = room.seats.ifEmpty { it.seats },
                    toast = "Oda ayarları kaydedildi",
                )
            } else {
                // With no room and no exception, the toast is cleared to null.
                it.copy(toast = error?.let { failure -> ApiErrors.userMessage(failure) })
            }
        }
        if (room != null) onSaved()
    }
}
