/*
 * Runs the seat application through ApiErrors.executeRequest and turns the result into UI state.
 * On success, a confirmation text is stored in the error field and the application is marked
 * pending.
 */
package app.room3

import app.social2.ApiException
import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update

/** Koltuk başvurusu yapar; gizli mod hatasını bildirir ve sonucu arayüze yazar. */
class ApplySeatRequestJob(
    private val viewModel: RoomViewModel,
    private val seatIndex: Int?
) {
    suspend operator fun invoke() {
        // On failure, both onFailure handlers run in order: the invisible-mode check comes first,
        // then the user message is written.
        ApiErrors.executeRequest {
            ApplyForSeatJob(viewModel, seatIndex).invoke()
        }.onFailure { error ->
            if ((error as? ApiException)?.code == "INVISIBLE_MODE") viewModel.appContainer.handleInvisibleMode()
        }.onSuccess {
            viewModel.uiState.update {
                it.copy(
                    error = "Başvurun gönderildi, yönetici onaylayınca oturursun",
                    myApplication = true
                )
            }
        }.onFailure { error ->
            viewModel.uiState.update { it.copy(error = ApiErrors.userMessage(error)) }
        }
    }
}
