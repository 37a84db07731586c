package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.EmulatorLoginBody

internal class EmulatorLoginSuspend(
    private val repository: AppState,
    private val value: Boolean,
) {
    /**
     * Sends value unchanged and returns whatever the API call returns.
     */
    suspend operator fun invoke() =
        repository.api.adminSetEmulatorLogin(
            EmulatorLoginBody(value)
        )
}

/**
 * The emulator sign-in switched to [value] ([EmulatorLoginSuspend]), as [GuestLoginSettingsLoad] does the guest one:
 * the stored setting into [dtoState], a failure's text into [errorState], [loadingState] cleared last.
 */
internal class EmulatorLogin(
    private val appState: AppState,
    private val value: Boolean,
    private val dtoState: MutableState<EmulatorLoginBody?>,
    private val errorState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        ApiErrors.executeRequest { EmulatorLoginSuspend(appState, value)() }
            .onSuccess { dtoState.value = it; errorState.value = null }
            .onFailure { errorState.value = ApiErrors.userMessage(it) }
        loadingState.value = false
    }
}
