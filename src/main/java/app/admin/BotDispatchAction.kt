package app.admin

import com.pelvalin.app.data.net.AdminBotsView
import com.pelvalin.app.data.net.BotRoomPreviewDto
import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update

suspend fun botDispatchAction(
    viewModel: BotRoomViewModel,
    preview: BotRoomPreviewDto,
    roomId: Int,
    amount: Int?,
    users: Int,
    userId: Int
) {
    // Any thrown error becomes a failed Result and is mapped into error below. Saving is cleared
    // either way.
    val result = ApiErrors.executeRequest {
        viewModel.dispatchBotAction(
            preview = preview,
            roomId = roomId,
            amount = amount,
            users = users,
            delaySec = userId
        )
    }
    val response = result.getOrNull()
    // On success the returned dispatches are merged into the view and the preview is dropped. On
    // failure the view, preview and message stay as they were.
    viewModel.uiState.update { current ->
            current.copy(
                view = if (response != null) {
                    // With no view loaded yet, the view stays null rather than being built from
                    // the dispatches.
                    current.view?.let { view ->
                        AdminBotsView.withDispatches(view, response.dispatches)
                    }
                } else {
                    current.view
                },
                preview = if (response != null) {
                    null
                } else {
                    // Keep current.
                    current.preview
                },
                message = if (response != null) {
                    "$roomId bot \u00ab${preview.title}\u00bb odas\u0131na g\u00f6nderiliyor; 1 dakika i\u00e7inde girerler."
                } else {
                    // Keep current.
                    current.message
                },
                error = result.exceptionOrNull()?.let(viewModel::mapError),
                saving = false
            )
    }
}
