package g0

import androidx.compose.runtime.Composable
import app.nav.AppNavigator
import com.pelvalin.app.AppState

/**
 * The two route screens R8 parked in g0.ScreenHost, as the search's ScreenContentLambda (kinds 8 and 19) restarts them:
 * the tree's two ScreenHost screens (judgement from the shared name: nothing else tells them apart).
 */
object ScreenHost {
    /** Route "games/limits" (app.anim.ScreenHost). */
    @JvmStatic
    @Composable
    fun HostScreen(state: AppState, nav: AppNavigator) = app.anim.ScreenHost(state, nav)

    /** Route "family-chat" (app.host.ScreenHost.Content). */
    @JvmStatic
    @Composable
    fun HostDetailScreen(state: AppState, nav: AppNavigator) = app.host.ScreenHost.Content(state, nav)
}
