/*
 * Cancels an agency request through the API, then sets saving to false and a status text in
 * uiState, and finally refreshes. On success the text depends on whether action is "invite". A
 * successful "apply" cancel also resets the lookup entry for hostId to status "none" with no
 * request id.
 */
package app.agency

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update

suspend fun AgencyViewModel.cancelRequest(
        action: String,
        requestId: Long,
        hostId: Long
) {
    val result = ApiErrors.executeRequest {
        container.luckyApi.cancelAgencyRequest(requestId)
    }
    val ex = result.exceptionOrNull()
    uiState.update {
        it.copy(
            saving = false,
            status = when {
                !result.isFailure -> if (action == "invite") "Davet geri alındı" else "Başvurun iptal edildi"
                ex != null -> ApiErrors.userMessage(ex)
                else -> null
            },
            lookup = if (!result.isFailure && action == "apply" && it.lookup != null && it.lookup.userId == hostId)
                it.lookup.copy(status = "none", requestId = null)
            else it.lookup
        )
    }
    // Runs after failures too, so the screen reloads either way.
    refresh()
}
