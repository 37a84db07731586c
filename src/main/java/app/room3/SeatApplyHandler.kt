/*
 * Sends an approve or reject decision for a seat application via SeatDecisionCoroutine. It writes
 * a confirmation or the error's user message into uiState's error field, then refreshes seats.
 */
package app.room3

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.SeatApplicationDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class SeatApplyHandler(
    private val viewModel: RoomViewModel,
    private val dto: SeatApplicationDto,
    private val approved: Boolean,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val result = ApiErrors.executeRequest(
            SeatDecisionCoroutine(viewModel, dto, approved, null) as suspend () -> Any?
        )
        val error = result.exceptionOrNull()
        viewModel.uiState.update {
            it.copy(
                error = if (error == null) {
                    // Confirmations reuse the error field, and approvals name the applicant from
                    // dto.displayName.
                    if (approved) "${dto.displayName} koltuğa alındı" else "Başvuru reddedildi"
                } else {
                    ApiErrors.userMessage(error)
                },
            )
        }
        // Seats are refreshed after both success and failure.
        viewModel.refreshSeats()
    }
}
