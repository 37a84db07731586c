/*
 * Logs the user out by refreshing the push token, sending any stored refresh token to the logout
 * endpoint, clearing local state, then calling onComplete.
 */
package app.earn

import app.nav.NavCallback
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.RefreshBody
import kotlinx.coroutines.CoroutineScope

internal class ShutdownAfterCheck(
    private val viewModel: ProfileViewModel,
    private val onComplete: NavCallback
) {

    suspend fun run(scope: CoroutineScope) {
        val appState = viewModel.appState
        appState.roomRepository.refreshPushToken()
        appState.deviceStore.tokens.value?.let { tokens ->
            ApiErrors.executeRequest { appState.api.logout(RefreshBody(tokens.refresh)) }
        }
        // Local clearing runs whether or not logout succeeded, because the request's result is
        // ignored.
        appState.deviceStore.clearSession()
        appState.resetRoomState()
        onComplete()
    }
}
