/*
 * Runs the seat invite through ApiErrors.get and shows the outcome as the UI message. On success
 * this is a confirmation naming the nickname; on failure it is ApiErrors.userMessage of the error.
 */
package app.room3

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update

internal suspend fun seatInviteResult(viewModel: RoomViewModel, userId: Long, nickname: String) {
    val before = ApiErrors.get { seatInviteJob(viewModel, userId) }
    viewModel.uiState.update {
        it.copy(
            message = before.fold(
                onSuccess = { "$nickname mikrofona davet edildi" },
                onFailure = { ApiErrors.userMessage(it) },
            ),
        )
    }
}
