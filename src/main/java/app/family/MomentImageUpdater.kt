/*
 * Runs unlockMoment for the detail view model through ApiErrors.executeRequest and folds the
 * outcome into uiState.
 */
package app.family

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update

class MomentImageUpdater(private val viewModel: DetailViewModel) {
    suspend operator fun invoke() {
        val result = ApiErrors.executeRequest { unlockMoment(viewModel) }
        viewModel.uiState.update {
            // On success, the returned moment replaces the old one and a fixed message is set. On
            // failure, only the message changes, to the error's user message.
            if (result.isSuccess) {
                it.copy(moment = result.getOrNull(), message = "Resim açıldı")
            } else {
                it.copy(message = result.exceptionOrNull()?.let { ApiErrors.userMessage(it) })
            }
        }
    }
}
