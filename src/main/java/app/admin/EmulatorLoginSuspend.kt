package app.admin

import com.pelvalin.app.AppState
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
