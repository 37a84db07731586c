/*
 * Runs the banner-deletion request through ApiErrors.executeRequest, puts a success text or the
 * error's user message into the view model's UI state, and reloads the summary only after success.
 */
package app.admin

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update

class ApplyRequestResultState(private val store: AdminViewModel, private val userId: Long) {
    suspend operator fun invoke() {
        val r = ApiErrors.executeRequest { DeleteBannerTask(store, userId) }
        store.uiState.update {
            it.copy(
                message = if (r.isSuccess) "Afiş kaldırıldı" else r.exceptionOrNull()?.let(ApiErrors::userMessage),
            )
        }
        if (r.isSuccess) store.loadSummary()
    }
}
