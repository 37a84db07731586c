@file:JvmMultifileClass
@file:JvmName("b_2")

package android.support.v4.media.session

import androidx.compose.runtime.Composable
import app.nav.AppNavigator
import app.ui.screen.BlockedUsersScreen
import app.ui.screen.EditProfileScreen
import app.ui.screen.SettingsScreen
import com.pelvalin.app.AppState

/*
 * The account screens under R8's names, as the first commit's NavRouteContent called them (session.w/f/d) and the
 * search's ScreenContentLambda (kinds 1-3) restarts them; their bodies are app.ui.screen's AccountScreens.
 */

/** Route "blocked". */
@Composable
fun d(state: AppState, nav: AppNavigator) = BlockedUsersScreen(state, nav)

/** Route "profile/edit". */
@Composable
fun f(state: AppState, nav: AppNavigator) = EditProfileScreen(state, nav)

/** Route "settings". */
@Composable
fun w(state: AppState, nav: AppNavigator) = SettingsScreen(state, nav)
