/*
 * Runs a caller-supplied share-config update through ApiErrors.executeRequest and maps the outcome
 * onto uiState.
 */
package app.agency

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update

/**
 * Paylaşım ayarını günceller. INVALID_SHARE_CONFIG hatasında (verilmişse) [fallback],
 * diğer hatalarda ApiErrors.userMessage gösterilir; başarıda [success] gösterilip
 * ekran yenilenir.
 */
internal suspend fun AgencyViewModel.updateShareConfig(
        fallback: String?,
        update: suspend () -> Unit,
        success: String,
) {
    val result = ApiErrors.executeRequest { update() }
    val ex = result.exceptionOrNull()
    // The code is null when the update succeeded, so the fallback branch can only match on a
    // failure.
    val code = ex?.let { ApiErrors.errorCode(it) }
    val msg =
            when {
                fallback != null && code == "INVALID_SHARE_CONFIG" -> fallback
                ex != null -> ApiErrors.userMessage(ex)
                else -> null
            }
    // Saving is cleared on both outcomes. Msg is only shown on failure, because on success the
    // success text replaces it.
    uiState.update {
        it.copy(
                saving = false,
                status = if (result.isSuccess) success else msg
        )
    }
    if (result.isSuccess) {
        refresh()
    }
}
