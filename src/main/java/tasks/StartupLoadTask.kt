package tasks

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Startup: reads the stored session, then loads the profile when signed in. */
class StartupLoadTask(private val app: AppState, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        app.deviceStore.loadTokens()
        // Signed out: nothing to load until login saves tokens.
        if (app.deviceStore.getAccessToken() == null) return
        ApiErrors.executeRequest { app.api.me() }.onSuccess { app.setProfile(it) }
    }
}
