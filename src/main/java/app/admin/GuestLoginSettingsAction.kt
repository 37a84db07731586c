/*
 * Loads the guest login settings and stores either the settings or a user-facing error message,
 * clearing the other.
 */
package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.GuestLoginSettingsDto

suspend fun guestLoginSettingsAction(
    appState: AppState,
    guestLoginSettings: MutableState<GuestLoginSettingsDto?>,
    guestLoginError: MutableState<String?>
) {
    val result = ApiErrors.executeRequest {
        appState.api.adminGuestConfig()
    }
    
    guestLoginSettings.value = result.getOrNull()
    
    // An error is shown only when no settings arrived and the Result holds an exception.
    val error = if (guestLoginSettings.value == null && result.exceptionOrNull() != null) {
        ApiErrors.userMessage(result.exceptionOrNull()!!)
    } else {
        null
    }
    guestLoginError.value = error
}
