package app.earn

import android.content.Context
import androidx.compose.runtime.MutableState
import app.notifications.fetchUpdateInfo
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.AppConfigDto

/** The app's remote config for this platform and version, which holds the update offer. */
suspend fun fetchAppConfig(appState: AppState): AppConfigDto = appState.api.appConfig("android", "1.4.70")

/** Stores what the update check found; a failed check stores null. */
suspend fun loadUpdate(context: Context, appState: AppState, updateInfo: MutableState<UpdateInfo2?>) {
    updateInfo.value = fetchUpdateInfo(appState)
}
