/*
 * Fetches whether moments are auto-approved and stores the flag in autoApproveState.
 */
package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.ui.admin.MomentAutoApproveDto

@Suppress("FunctionName")
suspend fun LoadAutoApproveState(
    service: AppState,
    autoApproveState: MutableState<Boolean?>,
    errorState: MutableState<String?>
) {
    val result = ApiErrors.executeRequest { momentAutoApproveCall(service) }
    autoApproveState.value = result.getOrNull()?.enabled
    // Null means no flag came back. Only then is errorState written, and it gets null when the
    // result holds no exception.
    if (autoApproveState.value == null) {
        errorState.value = result.exceptionOrNull()?.let(ApiErrors::userMessage)
    }
}
