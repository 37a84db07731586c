package app.nav

import app.palette.VoiceSessionFlow
import com.pelvalin.app.AppState
import com.pelvalin.app.data.rtc.SesHizmeti

/**
 * Collects the voice service's pending route, handing each value to a collector
 * bound to [app] and [routes].
 */
suspend fun ObserveCallSessionJob(
    app: AppState,
    routes: AppNavigator,
) {
    // Runs until the state flow completes or the calling coroutine is cancelled.
    SesHizmeti.pendingRoute.collect(VoiceSessionFlow(app, 7, routes))
}
