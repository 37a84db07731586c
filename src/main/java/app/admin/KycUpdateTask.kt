/*
 * Runs one KYC action and folds its reply into the admin view model's UI state in a single atomic
 * update, always clearing the busy flag.
 */
package app.admin

import com.pelvalin.app.data.net.KycDto
import com.pelvalin.app.data.net.ThrottlerUtility
import kotlinx.coroutines.flow.update

// KYC aksiyonunun yanitini duruma yansitir; yanit yoksa hata mesajini yazar.
class KycUpdateTask(
    private val store: AdminViewModel,
    private val call: suspend () -> KycDto?,
    private val status: String,
    private val userId: Long,
) {
    suspend fun run() {
        val result = ThrottlerUtility { call() }
        val updated = result.getOrNull()
        store.uiState.update { state ->
            if (updated == null) {
                val error = result.exceptionOrNull()?.withdrawalErrorMessage()
                // A failed or null reply keeps the queue and detail unchanged and shows only the
                // error.
                return@update state.copy(message = error, busy = false)
            }
            val detail = state.kycDetail?.let {
                if (it.userId != userId) it else it.copy(status = updated.status, rejectReason = updated.rejectReason)
            }
            // The acted-on user drops out of the queue when the new status differs from the
            // current filter, and other rows stay as they are.
            val queue = state.kycQueue.mapNotNull {
                if (it.userId != userId) it
                else if (updated.status != state.kycFilter) null
                else it.copy(status = updated.status)
            }
            state.copy(kycQueue = queue, kycDetail = detail, message = status, busy = false)
        }
    }
}
