package app.ui.main

import app.nav.AppNavigator
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.executeRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The onboarding's last step ("Lobiye gir"): enters the lobby, the meydan's room, whose id is cached in
 * appState.lastSyncTime once fetched; with no id to be had it does nothing.
 */
class FamilyChatController(
    private val appState: AppState,
    private val navigator: AppNavigator,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val roomId = appState.lastSyncTime ?: executeRequest { appState.api.meydan() }.getOrNull()?.roomId?.also { appState.lastSyncTime = it }
        if (roomId != null) navigator.openRoom(roomId)
    }
}
