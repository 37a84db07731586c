/*
 * Sends a mud throw for one seat through PkMudCoroutine and then clears the view model's throwing
 * flag. On failure it maps the error code to a user-facing message in uiState.
 */
package app.room3

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class MudThrowHandler(
    private val seatIndex: Int,
    private val viewModel: RoomViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val result = ApiErrors.executeRequest(
            PkMudCoroutine(seatIndex, null, viewModel) as suspend () -> Any?
        )
        // The flag is reset after both success and failure, before any error handling.
        viewModel.isThrowingMud = false
        // A successful throw leaves uiState unchanged.
        val error = result.exceptionOrNull() ?: return
        viewModel.uiState.update {
            // Known codes get fixed messages, and any other code falls back to
            // RoomViewModel.pkErrorMessage.
            it.copy(
                error = when (ApiErrors.errorCode(error)) {
                    "NOT_IN_ROOM" -> "Çamur atmak için odada olmalısın"
                    "PK_MATCH_NOT_RUNNING" -> "Çamur yalnızca maç sürerken atılır"
                    "PK_MUD_BAD_TARGET" -> "Yalnızca rakip takımdaki oyuncuya çamur atabilirsin"
                    "INSUFFICIENT_FUNDS" -> "Çamur atmak için 500 elmas gerekli"
                    else -> RoomViewModel.pkErrorMessage(error)
                },
            )
        }
    }
}
