package app.login

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.CoroutineScope

/**
 * Çıkış akışı: push token işlemi ve backend logout hataları yok sayılır,
 * yerel oturum her durumda temizlenir.
 */
suspend fun CoroutineScope.sessionRefreshBlock(container: AppState, onDone: () -> Unit) {
        // A push token failure must not stop the logout.
        runCatching {
            container.roomRepository.refreshPushToken()
        }
        val tokens = container.deviceStore.tokens.value
        // With no stored tokens the backend call is skipped.
        if (tokens != null) {
            ApiErrors.executeRequest { logoutBlock(container, tokens) }
        }
        // Cleared only after logout has used the refresh token read above.
        container.deviceStore.clearSession()
        container.resetRoomState()
        onDone()
    }
