package app.admin

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * The bot settings' load (BotRoomViewModel.fetchConfig): the server's view replaces the shown one;
 * a failure keeps it and says why through BotRoomViewModel.mapError. Loading ends either way.
 */
internal class AdminBotsLoader(private val viewModel: BotRoomViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = ApiErrors.executeRequest { BotsFetchJob(viewModel) }
        viewModel.uiState.update { s ->
            s.copy(
                loading = false,
                view = result.getOrNull() ?: s.view,
                loadError = result.exceptionOrNull()?.let { BotRoomViewModel.mapError(viewModel, it) },
            )
        }
    }
}
