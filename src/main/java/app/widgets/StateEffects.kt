package app.widgets

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.assistant.ProfileStore
import app.login.invokeComposable
import com.pelvalin.app.AppState

/** Effects the main screen runs on the app state. */
object StateEffects {
    /** Loads the signed-in user's assistant profile whenever the user changes. */
    @JvmStatic
    fun observe(appState: AppState, composer: Composer, changed: Int) = invokeComposable(composer) {
        val me by appState.profileStateFlow.collectAsState()
        val userId = me?.id
        LaunchedEffect(userId) {
            if (userId != null) ProfileStore.loadProfile(appState.appContext, userId)
        }
    }
}
