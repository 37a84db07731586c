package app.nav

import android.content.Context
import app.flow.SafeRequestBody
import app.room.FamilyChatController
import com.pelvalin.app.AppState

/**
 * Collects the event flow of [FamilyChatController], handing each value to a
 * collector bound to [app], [routes] and [context].
 */
suspend fun ObserveAppStateJob(
    app: AppState,
    routes: AppNavigator,
    context: Context,
) {
    // Values reach the collector one at a time, in order; returns only on completion or
    // cancellation.
    FamilyChatController.events.a_2.collect(SafeRequestBody(app, routes, context, 3))
}
