package app.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.login.SplashWithAppStatus
import app.telratra.TelraTraStoreScreen
import com.pelvalin.app.AppState

// Screen content of the routes that get the bare NavHostController; [kind] 0 is the splash, any other the custom-ID store.
internal class ControllerRouteContent(val s: AppState, val navController: NavHostController, val kind: Int) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, navEntry: NavBackStackEntry, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            when (kind) {
                // The splash hands over the first route; it replaces the splash, so back does not return to it.
                0 -> SplashWithAppStatus(s) { route: String ->
                    navController.navigate(route) { popUpTo("splash") { inclusive = true } }
                }
                else -> TelraTraStoreScreen(s) { navController.popBackStack() }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
