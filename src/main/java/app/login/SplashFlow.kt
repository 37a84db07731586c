/*
 * Picks the route shown after the splash. It fetches the app config and stops early on maintenance
 * or a required update; otherwise it loads stored tokens, checks the session with me() and
 * vitrin(), and chooses "main" or "welcome". Finally it waits until at least 900 ms have passed
 * and calls onFinished.
 */
package app.login

import androidx.compose.runtime.MutableState
import app.social2.ApiException
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.AppConfigDto
import com.pelvalin.app.data.net.executeRequest
import kotlinx.coroutines.delay

class SplashFlow(
    val appState: AppState,
    val onFinished: (String) -> Unit,
    val userState: MutableState<AppConfigDto?>
) {
    private val authRepository = appState.deviceStore

    suspend fun run() {
        val startTime = System.currentTimeMillis()
        var nextRoute = "welcome"
        
        val configResult = executeRequest { appState.api.appConfig("android", "1.4.70") }
        val config = configResult.getOrNull()
        // A failed request keeps the previously known config
        appState.appConfig.value = config ?: appState.appConfig.value
        
        if (config != null) {
            // Maintenance Mode
            if (config.maintenance.active) {
                userState.value = config
                // Returning here never calls onFinished; the caller sees the blocking config in
                // userState instead.
                return
            }
            
            // Force Update
            if (config.update?.required == true) {
                userState.value = config
                return
            }
        }
        
        // Null marks that no maintenance or update screen is needed.
        userState.value = null
        
        // Check Tokens
        authRepository.loadTokens()
        
        if (authRepository.getAccessToken() != null) {
            val meResult = executeRequest { appState.api.me() }
            val meError = meResult.exceptionOrNull()
            // Only 401 or 403 clear the session; other failures, such as a network error, keep the
            // tokens and go on to the vitrin check.
            if (meError is ApiException && (meError.status == 401 || meError.status == 403)) {
                authRepository.clearSession()
                appState.resetRoomState()
            } else {
                val vitrin = executeRequest { appState.api.vitrin() }.getOrNull()
                // A failed vitrin call gives null, which also differs from "giris", so the route
                // becomes main; only an explicit "giris" entry mode keeps welcome.
                if (vitrin?.entry?.mode != "giris") {
                    nextRoute = "main"
                }
            }
        }

        // Keep the splash visible for at least 900 ms
        val elapsed = System.currentTimeMillis() - startTime
        // Example: if the requests took 300 ms it waits 600 ms more; after 1200 ms the value is
        // negative and there is no wait.
        val delayNeeded = 900 - elapsed
        if (delayNeeded > 0) {
            delay(delayNeeded)
        }
        onFinished(nextRoute)
    }
}
