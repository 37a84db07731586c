/*
 * Submits a join request for an agency code with an optional parent code, then records the outcome
 * in uiState. Both codes are trimmed, and a blank parent code is sent as null. The screen is
 * refreshed only when the request succeeds.
 */
package app.agency

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.JoinAgencyBody
import kotlinx.coroutines.flow.update

suspend fun AgencyViewModel.joinAgency(code: String, parentCode: String) {
    val result = ApiErrors.executeRequest {
        container.luckyApi.joinAgency(
            JoinAgencyBody(code.trim(), parentCode.trim().ifBlank { null })
        )
    }
    val ex = result.exceptionOrNull()
    uiState.update {
        it.copy(
            saving = false,
            status = when {
                !result.isFailure -> "Başvurun ajansa iletildi"
                ex != null -> ApiErrors.userMessage(ex)
                else -> null
            },
            // Ajans bulunamadı / aktif değil / kapalı hatalarında arama sonucu
            // kaldırılır; diğer hatalarda korunur.
            lookup = when {
                // On success the looked-up agency is marked pending with the request id from the
                // response. A null lookup stays null.
                !result.isFailure -> it.lookup?.copy(status = "pending", requestId = result.getOrNull()?.requestId)
                ex != null && ApiErrors.errorCode(ex) in setOf(
                    "AGENCY_NOT_FOUND", "AGENCY_NOT_ACTIVE", "AGENCY_CLOSED"
                ) -> null
                else -> it.lookup
            }
        )
    }
    if (!result.isFailure) refresh()
}
