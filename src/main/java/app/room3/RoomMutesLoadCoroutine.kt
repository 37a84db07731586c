package app.room3

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update

class RoomMutesLoadCoroutine(private val viewModel: RoomViewModel) {
    suspend operator fun invoke() {
        val response = ApiErrors.executeRequest { RoomMutesFetchCoroutine(viewModel)() }.getOrNull()
        // On failure the existing muted ids stay as they are. On success they are replaced, and
        // duplicate ids collapse in the set.
        response?.let { currentResponse ->
            viewModel.uiState.update { it.copy(susturulanlar = currentResponse.userIds.toSet()) }
        }
    }
}
