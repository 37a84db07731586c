package app.ui.main

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import admin.ScreenContentLambda
import app.login.invokeComposable
import app.nav.AppNavigator
import app.ui.rows.GiftContentLambda
import app.ui.rows.dailyCheckinSync
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.CheckinInfo
import onboarding.OnboardingPages

/**
 * What MainScreen draws over its tabs: the first-run onboarding. While appState.uiPrefs has no
 * ONBOARDING_SEEN mark, a dialog shows the onboarding card (admin.ScreenContentLambda's variant 4:
 * the pager of OnboardingPages, "Atla" closing it through kapat, "İleri" paging on and the last
 * page's "Lobiye gir" closing it and entering the lobby through StartupLambda); and the daily gift card.
 */
object MainOverlays {
    @JvmStatic
    fun Content(appState: AppState, actions: AppNavigator, composer: Composer, changed: Int) {
        invokeComposable(composer) { Onboarding(appState, actions) }
        invokeComposable(composer) { DailyGift(appState) }
    }

    /**
     * The daily gift card (GiftContentLambda kind 0): once the signed-in user is known, the first
     * commit's dailyCheckinSync fetches today's check-in, JeToNs and drops and opens the card when
     * one of them can be claimed; its "Tamam" and "Sonra" close it.
     */
    @Composable
    private fun DailyGift(appState: AppState) {
        val userId = appState.profileStateFlow.collectAsState().value?.id
        val prefs = remember(appState) { appState.appContext.getSharedPreferences("gunluk_hediye", 0) }
        val diamonds = remember { mutableIntStateOf(0) }
        val jetons = remember { mutableLongStateOf(0L) }
        val drops = remember { mutableIntStateOf(0) }
        val checkinInfo = remember { mutableStateOf<CheckinInfo?>(null) }
        val visible = remember { mutableStateOf(false) }
        LaunchedEffect(userId) { dailyCheckinSync(userId, prefs, appState, diamonds, jetons, drops, checkinInfo, visible) }
        if (!visible.value) return
        val scope = rememberCoroutineScope()
        val card = remember(scope, appState) {
            GiftContentLambda(scope, appState, checkinInfo, mutableStateOf(null), visible, diamonds, jetons, drops, mutableStateOf(false))
        }
        Dialog(onDismissRequest = {}) { card() }
    }

    @Composable
    private fun Onboarding(appState: AppState, actions: AppNavigator) {
        val prefs = appState.uiPrefs
        val visible = remember(prefs) { mutableStateOf(!prefs.getBoolean(ONBOARDING_SEEN, false)) }
        if (!visible.value) return
        val pagerState = rememberPagerState { OnboardingPages.pages.size }
        val scope = rememberCoroutineScope()
        val card = remember(pagerState, prefs, scope, appState, actions) {
            ScreenContentLambda(pagerState, prefs, scope, appState, actions, visible)
        }
        Dialog(onDismissRequest = {}, properties = DialogProperties(usePlatformDefaultWidth = false)) {
            (card as (Composer, Int) -> Unit)(currentComposer, 0)
        }
    }
}
