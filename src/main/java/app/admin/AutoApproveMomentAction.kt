/*
 * Sends the moment auto-approve setting and copies the outcome into Compose state holders. On a
 * result it stores the enabled flag, builds a message and calls onSuccess; otherwise it shows the
 * error's user message.
 */
package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.ui.admin.MomentAutoApproveDto

class AutoApproveMomentAction(
    private val appState: AppState,
    private val autoEnable: Boolean,
    private val onSuccess: () -> Unit,
    private val approvedState: MutableState<Boolean?>,
    private val messageState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        val result = ApiErrors.executeRequest { SetMomentAutoApprove(appState, autoEnable) }
        val st: MomentAutoApproveDto? = result.getOrNull()
        if (st != null) {
            approvedState.value = st.enabled
            messageState.value = buildString {
                if (st.enabled && st.approved > 0) {
                    append("Açıldı: bekleyen ")
                    append(st.approved)
                    append(" durum yayınlandı.")
                }
            }.ifBlank { null }
            onSuccess()
        } else {
            messageState.value = result.exceptionOrNull()?.let(ApiErrors::userMessage)
        }
        // Loading is cleared on both the success path and the failure path.
        loadingState.value = false
    }
}
