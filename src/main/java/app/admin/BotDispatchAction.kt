/*
 * Sends a bot dispatch for a room preview by building and invoking a DispatchBotAction inside
 * ApiErrors.executeRequest. It then folds the outcome into the BotRoomViewModel uiState in one
 * update. On success the dispatch list, onizleme and message change. On failure they stay as they
 * were, and only gonderimHata and gonderiyor are set.
 */
package app.admin

import com.pelvalin.app.data.net.BotDispatchListDto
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
    // Any thrown error becomes a failed Result and is mapped into gonderimHata below. The sending
    // flag is cleared either way.
    val result = ApiErrors.executeRequest {
        DispatchBotAction(
            viewModel,
            preview,
            roomId,
            amount,
            users,
            userId
        )()
    }
    // The nullable cast gives null when the Result failed; a success value of another type would
    // throw here instead.
    val response = result.getOrNull() as BotDispatchListDto?
    viewModel.uiState.update { current ->
            current.copy(
                view = if (response != null) {
                    // If view is null it stays null even on success, so the new dispatches are not
                    // stored anywhere.
                    current.view?.let { view ->
                        view.copy(dispatches = response.dispatches)
                    }
                } else {
                    current.view
                },
                onizleme = if (response != null) {
                    // A successful dispatch clears onizleme; only a failure leaves the preview in
                    // place.
                    null
                } else {
                    // Keep current.
                    current.onizleme
                },
                message = if (response != null) {
                    "$roomId bot \u00ab${preview.title}\u00bb odas\u0131na g\u00f6nderiliyor; 1 dakika i\u00e7inde girerler."
                } else {
                    // Keep current.
                    current.message
                },
                gonderimHata = result.exceptionOrNull()?.let { BotRoomViewModel.mapError(viewModel, it) },
                gonderiyor = false
            )
    }
}
