/*
 * Supplies the "login" route's screen content as a function object: each call builds a composable
 * that shows the login screen, wired to the navigator's register, main and back actions and to the
 * "forgot" route, and runs it in the route's composer.
 */
package app.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.login.showLoginScreen
import com.pelvalin.app.AppState

// Screen content of the "login" route: the login screen with its ways out.
internal class LoginRouteContent(val s: AppState, val nav: AppNavigator, val navController: NavHostController) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, navEntry: NavBackStackEntry, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            showLoginScreen(s, nav::openRegister, { navController.navigate("forgot") }, nav::openMain, nav::goBack)
        }
        // The cast runs the composable lambda with the route's composer, passing 0 instead of the
        // caller's changed value.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
