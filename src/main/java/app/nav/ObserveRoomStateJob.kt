package app.nav

import app.ui.rows.ActionCollector
import com.pelvalin.app.AppState

/**
 * Collects the device store's event flow, handing each value to a collector
 * bound to [routes].
 */
suspend fun ObserveRoomStateJob(
    app: AppState,
    routes: AppNavigator,
) {
    // Returns only when the flow completes or the caller is cancelled.
    app.deviceStore.refreshEventsFlow.collect(ActionCollector(14, routes))
}
