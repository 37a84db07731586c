/*
 * Supplies the body of each extra navigation destination as a Function4 that takes the animated
 * scope, back-stack entry, composer and change flags. invoke reads the entry's arguments bundle
 * and builds a composable lambda that picks a screen by kind, passing route arguments with
 * fallbacks. It then runs that lambda directly with the composer it was given.
 */
package app.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavBackStackEntry
import app.admin.AdminScreen
import app.family.drawStoreScreen
import app.family.momentItem
import app.host.ScreenHost
import app.login.forgotPasswordScreen
import app.login.userMomentsScreen
import app.moments.ui.AppUtils
import app.page.PageScreen
import app.room3.RoomContent
import app.ui.cp.CpUiUtils
import app.ui.user.AboutScreens
import com.pelvalin.app.AppState

// Screen content of one navigation route; [kind] selects the screen.
internal class ExtraRouteContent(val s: AppState, val nav: AppNavigator, val kind: Int) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        navEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        val entry = navEntry
        // May be null; every read below uses ?: so a missing bundle yields a fixed default.
        val args = entry.arguments
        // Wrapping the screens in a lambda lets the cast at the end call them with the supplied
        // composer.
        val content: @Composable () -> Unit = {
        when (kind) {
            // Falls back to tab 0; getInt also gives 0 when the key is absent.
            0 -> drawStoreScreen(s, nav, args?.getInt("tab") ?: 0)
            1 -> momentItem(s, args?.getLong("momentId") ?: 0L, nav)
            // Passes currentComposer and 0 explicitly to screens taking those parameters directly.
            2 -> userMomentsScreen(s, args?.getLong("userId") ?: 0L, nav, currentComposer, 0)
            3 -> app.login.RegisterScreen(
                state = s,
                onBack = nav::goBack,
                onDone = nav::openMain,
            )
            4 -> AppUtils.FamiliesScreen(s, nav, currentComposer, 0)
            5 -> AppUtils.FamilyDetailScreen(
                s,
                args?.getLong("familyId") ?: 0L,
                nav, currentComposer, 0,
            )
            6 -> ScreenHost.Content(state = s, nav = nav)
            7 -> CpUiUtils.CpScreen(state = s, nav = nav)
            8 -> AdminScreen(state = s, nav = nav)
            9 -> app.login.MessageScreen(
                state = s,
                nav = nav,
            )
            10 -> PageScreen(
                state = s,
                onBack = nav::goBack,
            )
            11 -> AboutScreens.aboutScreen(
                state = s,
                onBack = nav::goBack,
            )
            12 -> app.login.showGiftCenter(state = s, nav = nav)
            13 -> forgotPasswordScreen(
                s,
                nav::goBack,
                currentComposer,
                0,
            )
            14 -> app.login.ApplyScreen(
                state = s,
                kind = args?.getString("kind") ?: "family",
                nav = nav,
            )
            // Falls back to -1 when there is no arguments bundle.
            15 -> AdminScreen(state = s, nav = nav, initialTab = args?.getInt("alt") ?: -1)
            16 -> AdminScreen(
                state = s,
                nav = nav,
                openRoomId = args?.getLong("id") ?: -1L,
            )
            17 -> app.ui.main.MainNavScreens.MainScreen(s, nav, currentComposer, 0)
            else -> RoomContent(
                state = s,
                roomId = args?.getLong("roomId") ?: 0L,
                nav = nav,
            )
        }
        }
        // Casts the lambda to a plain function of Composer and change flags and calls it with 0;
        // the incoming changed value is not forwarded.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
