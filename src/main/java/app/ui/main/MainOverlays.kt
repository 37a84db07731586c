package app.ui.main

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import admin.ScreenContentLambda
import app.login.invokeComposable
import app.nav.AppNavigator
import com.pelvalin.app.AppState
import onboarding.OnboardingPages

/**
 * What MainScreen draws over its tabs: the first-run onboarding. While appState.uiPrefs has no
 * ONBOARDING_SEEN mark, a dialog shows the onboarding card (admin.ScreenContentLambda's variant 4:
 * the pager of OnboardingPages, "Atla" closing it through kapat, "İleri" paging on and the last
 * page's "Lobiye gir" closing it and entering the lobby through StartupLambda).
 */
object MainOverlays {
    @JvmStatic
    fun Content(appState: AppState, actions: AppNavigator, composer: Composer, changed: Int) {
        invokeComposable(composer) { Onboarding(appState, actions) }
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
