package app.earn

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.AppConfigDto

/** The app's remote config for this platform and version, which holds the update offer. */
suspend fun fetchAppConfig(appState: AppState): AppConfigDto = appState.api.appConfig("android", "1.4.70")
