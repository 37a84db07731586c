/*
 * Saves room race settings through RoomRaceUpdater inside ApiErrors.executeRequest and writes the
 * outcome into the admin UI state.
 */
package app.admin

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.RoomRaceUpdateBody
import kotlinx.coroutines.flow.update

internal class SaveRoomRaceConfig(
    private val viewModel: AdminViewModel,
    private val body: RoomRaceUpdateBody,
) {
    suspend operator fun invoke() {
        val result = ApiErrors.executeRequest { RoomRaceUpdater(viewModel, body).invoke() }
        // busy is cleared in both outcomes. On failure roomRace keeps its old value and message
        // carries the error text instead of the success notice.
        viewModel.uiState.update {
            it.copy(
                roomRace = result.getOrNull() ?: it.roomRace,
                busy = false,
                message = if (result.isSuccess) "Oda yarışı ayarları kaydedildi" else result.exceptionOrNull()?.let { error -> ApiErrors.userMessage(error) },
            )
        }
    }
}
