/*
 * Fetches the vitrin data and writes the outcome into two Compose states: the value on success, or
 * a user-facing error message on failure.
 */
package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.VitrinDto

suspend fun vitrinFetchCall(app: AppState, valueState: MutableState<VitrinDto?>, errorState: MutableState<String?>) {
    val result = ApiErrors.executeRequest(VitrinFetchAction(app))
    // Each run overwrites both states, so a failure clears an earlier value and a success clears
    // an earlier error.
    valueState.value = result.getOrNull()
    errorState.value = result.exceptionOrNull()?.let { ApiErrors.userMessage(it) }
}
