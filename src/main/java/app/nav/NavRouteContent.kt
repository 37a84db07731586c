/*
 * Draws the screen for one navigation destination, chosen by a fixed index. Navigation invokes an
 * instance with an animated scope, a back-stack entry, a composer and a change mask. invoke wraps
 * Content in a composable lambda and runs it on that composer. Content switches on the index and
 * hands the shared app state and navigator to each screen. It reads typed route arguments from the
 * entry and uses defaults when the arguments bundle is absent. The landing destination also works
 * out login and account state from stored tokens and preferences before it builds its callbacks.
 */
package app.nav

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.NavBackStackEntry
import app.agency.AgencyScreens
import app.anim.ScreenHost
import app.antifraud.getAntiFraudFilterConfiguration
import app.antifraud.setServerSideValidationSettings
import app.cylara.ui.LeaderboardActionLambda
import app.dealer.giftHistoryScreen
import app.dealer.goldScreen
import app.dealer.kycScreen
import app.dealer.withdrawScreen
import app.family.showLeagueScreen
import app.family.showRankingScreen
import app.feature.ScreenContent
import app.game.ui.gameScreen
import app.game.ui.gamesList
import app.login.TasksScreen
import app.login.showLanding
import app.live.RoomSettingsScreen
import app.navigation.LeaderboardScreen
import app.navigation.NavDispatchLambda
import app.notifications.NotificationsScreen
import app.okey.OkeySalonContent
import app.room.search.SearchScreen
import app.social.ReportReasonsScreen
import app.ui.main.UserSessionLambda
import app.ui.ranking.RankingScreen
import app.ui.screen.BlockedUsersScreen
import app.ui.screen.EditProfileScreen
import app.ui.screen.FollowsScreen
import app.ui.screen.SettingsScreen
import com.pelvalin.app.AppState
import com.pelvalin.app.ui.room.noka.TarzLandMerkezScreen
import messenger.ChatListScreen
import messenger.ChatScreen

/** Content of one navigation destination, picked by [index]. */
class NavRouteContent(private val activity: AppState, private val navigator: AppNavigator, private val index: Int) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(anim: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Content(anim, entry) }
        // The lambda runs on the given composer with a change mask of 0, so the incoming changed
        // value is not passed on.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    @Composable
    fun Content(anim: AnimatedContentScope, entry: NavBackStackEntry) {
        // Any index outside 0 to 28, including negatives, falls through to the tasks screen.
        when (index) {
            0 -> {
                // With no arguments bundle the id falls back to 0L, and Bundle.getLong also
                // returns 0 for a missing key, so both cases reach the screen as 0.
                ReportReasonsScreen(activity, entry.arguments?.getLong("userId") ?: 0L, navigator)
            }
            1 -> {
                ChatScreen(activity, entry.arguments?.getLong("conversationId") ?: 0L, navigator)
            }
            2 -> {
                ChatListScreen(activity, navigator)
            }
            3 -> {
                // getString gives null for a missing key, so a missing bundle and a missing "code"
                // both open "wheel".
                gameScreen(activity, entry.arguments?.getString("code") ?: "wheel", navigator)
            }
            4 -> {
                RoomSettingsScreen(activity, navigator)
            }
            5 -> {
                getAntiFraudFilterConfiguration(activity, navigator)
            }
            6 -> {
                setServerSideValidationSettings(activity, navigator)
            }
            7 -> {
                SearchScreen(activity, navigator)
            }
            8 -> {
                NotificationsScreen(activity, navigator)
            }
            9 -> {
                // This is the same screen as index 8, opened with the "invites" argument.
                NotificationsScreen(activity, navigator, "invites")
            }
            10 -> {
                LeaderboardScreen(activity, navigator)
            }
            11 -> {
                TarzLandMerkezScreen(activity, navigator)
            }
            12 -> {
                // Back is a bound reference to goBack. The action lambda is remembered per
                // navigator, so recomposition reuses it until the navigator changes.
                app.assistant.ChatScreen(activity, navigator::goBack, remember(navigator) { LeaderboardActionLambda(navigator, 4) })
            }
            13 -> {
                showRankingScreen(activity, navigator)
            }
            14 -> {
                showLeagueScreen(activity, navigator)
            }
            15 -> {
                OkeySalonContent(activity, navigator)
            }
            16 -> {
                RankingScreen(activity, navigator)
            }
            17 -> {
                val b = activity
                // Recomposes whenever tokens emits; null counts as logged out.
                val loggedIn = (b.deviceStore.tokens.collectAsState().value != null)
                // The "giris" preferences file is looked up once and kept across recompositions of
                // this destination.
                val sharedPreferences = remember { b.appContext.getSharedPreferences("giris", Context.MODE_PRIVATE) }
                if (loggedIn) {
                    // Keyed on Unit, the effect does not restart on recomposition. If loggedIn
                    // turns false and then true again, the effect leaves composition, is
                    // cancelled, re-enters and runs again.
                    LaunchedEffect(Unit) { PrefsSuspend(sharedPreferences) }
                }
                // A logged-in user always counts as having an account. Otherwise the stored
                // "hesapVar" flag decides, and it is false when never written.
                val hasAccount = if (loggedIn) true else sharedPreferences.getBoolean("hesapVar", false)
                val scope = rememberCoroutineScope()
                // Both callback lambdas share one coroutine scope that is cancelled when this
                // destination leaves composition. They are rebuilt only when the scope, state or
                // navigator changes.
                showLanding(
                    navigator::openLogin,
                    navigator::openRegister,
                    ScreenContent(hasAccount, b, navigator, 2) as @Composable () -> Unit,
                    navigator::openAbout,
                    loggedIn,
                    hasAccount,
                    remember(scope, b, navigator) { UserSessionLambda(scope, b, navigator, 1) } as () -> Unit,
                    remember(scope, b, navigator) { NavDispatchLambda(scope, b, navigator, 5) } as (String) -> Unit
                )
            }
            18 -> {
                SettingsScreen(activity, navigator)
            }
            19 -> {
                EditProfileScreen(activity, navigator)
            }
            20 -> {
                BlockedUsersScreen(activity, navigator)
            }
            21 -> {
                // Without an arguments bundle both the user id and the tab default to 0, so the
                // first tab opens.
                val userId = entry.arguments?.getLong("userId") ?: 0L
                FollowsScreen(activity, userId, entry.arguments?.getInt("tab") ?: 0, navigator)
            }
            22 -> {
                goldScreen(activity, navigator)
            }
            23 -> {
                giftHistoryScreen(activity, navigator)
            }
            24 -> {
                withdrawScreen(activity, navigator)
            }
            25 -> {
                kycScreen(activity, navigator)
            }
            26 -> {
                AgencyScreens.AgencyScreen(activity, navigator)
            }
            27 -> {
                ScreenHost(activity, navigator)
            }
            28 -> {
                gamesList(activity, navigator, true)
            }
            else -> {
                TasksScreen(activity, navigator)
            }
        }
    }
}
