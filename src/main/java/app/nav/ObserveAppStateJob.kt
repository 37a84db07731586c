package app.nav

import android.content.Context
import app.flow.SafeRequestBody
import app.social2.ErrorEventBus
import com.pelvalin.app.AppState

/**
 * Collects the guest events of [ErrorEventBus], handing each value to a
 * collector bound to [app], [routes] and [context].
 */
suspend fun ObserveAppStateJob(
    app: AppState,
    routes: AppNavigator,
    context: Context,
) {
    // Values reach the collector one at a time, in order; returns only on completion or
    // cancellation.
    ErrorEventBus.events.collect(SafeRequestBody(app, routes, context, 3))
}
