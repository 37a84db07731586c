package app.earn

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.AppConfigDto

/** The app's remote config for this platform and version, which holds the update offer: the first commit's FetchLuckyCoroutine. */
suspend fun fetchAppConfig(appState: AppState): AppConfigDto = FetchLuckyCoroutine(appState)()
