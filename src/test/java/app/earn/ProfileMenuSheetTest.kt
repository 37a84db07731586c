/*
 * Composes two parts of the profile tab against the test server. ProfileMenuSheet is invoked with
 * its many states and holders passed in by the test, so the test can read the update, checking and
 * dialog flags the version tile sets. UpdateBanner runs on a paused clock, and a recording
 * UriHandler is installed so that the banner's button can be checked without leaving the app. The
 * timing test steps the clock around the first check and the half-hour repeat, and changes the
 * server's release in between.
 */
package app.earn

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.compose.rememberNavController
import app.nav.AppNavigator
import app.notifications.UpdateBanner
import com.pelvalin.app.ServerTest
import com.pelvalin.app.frameUntil
import com.pelvalin.app.data.net.EarningFeatureDto
import com.pelvalin.app.signInAsGuest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The profile tab's menu sheet: a guest sees the sign-up banner, and the version tile checks for an update. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProfileMenuSheetTest : ServerTest() {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun theVersionTileChecksForAnUpdate() {
        // The profile is loaded into state so that the sheet sees a guest and shows the guest
        // banner.
        state.signInAsGuest("profil-menu")
        state.setProfile(runBlocking { state.api.me() })
        val vm = ProfileViewModel(state)
        val update = mutableStateOf<UpdateInfo2?>(null)
        val checking = mutableStateOf(false)
        val dialog = mutableStateOf(false)
        compose.setContent {
            // The sheet's value is taken as a ColumnScope content lambda and run inside a Column,
            // because it is not a composable called in place.
            val sheet = ProfileMenuSheet(
                state.profileStateFlow.collectAsState(), AppNavigator(rememberNavController()), false, EarningFeatureDto(), app,
                mutableStateOf(null), rememberCoroutineScope(), state, vm, vm.stateFlow.collectAsState(), mutableStateOf(false),
                mutableStateOf(false), mutableStateOf(0), update, checking, dialog, mutableStateOf(false),
            )
            @Suppress("UNCHECKED_CAST")
            Column { (sheet as @Composable ColumnScope.() -> Unit)(this) }
        }
        compose.onNodeWithText("Misafir olarak geziyorsun").assertExists()
        // The version tile lies below the first rows, so it is scrolled into view before the
        // click.
        compose.onNodeWithText("Sürüm").performScrollTo().performClick()
        // The dialog flag is set at once, before the check finishes.
        assertTrue(dialog.value)
        // The check is done when checking goes back to false.
        compose.waitUntil(5_000) { !checking.value }
        // The server reports 1.4.70 as the newest release, and no update is flagged for it.
        assertEquals("1.4.70" to false, update.value!!.let { it.enYeni to it.yeniVar })
    }

    @Test
    fun theUpdateBannerChecksAfterTheStartAndAgainEveryHalfHour() {
        // Set before composing, so the first check already sees 1.5.0.
        server.androidRelease = "1.5.0"
        // With the clock held, time moves only through the explicit advances below.
        compose.mainClock.autoAdvance = false
        val opened = ArrayList<String>()
        compose.setContent {
            CompositionLocalProvider(LocalUriHandler provides object : UriHandler { override fun openUri(uri: String) { opened += uri } }) { UpdateBanner(state) }
        }
        // SupportStatePoller: the first check 2.5 s after the start, then one every 30 minutes (the clock is held).
        compose.mainClock.advanceTimeBy(2_000)
        // 2 s plus 20 frames stays short of the 2.5 s first check, so no banner is shown yet.
        repeat(20) { compose.mainClock.advanceTimeByFrame(); Thread.sleep(10) }
        assertTrue(compose.onAllNodes(hasText("Yeni sürüm", substring = true)).fetchSemanticsNodes().isEmpty())
        // The extra 500 ms crosses 2.5 s, and the first check runs.
        compose.mainClock.advanceTimeBy(500)
        compose.frameUntil(10_000) { compose.onAllNodes(hasText("Yeni sürüm 1.5.0 hazır")).fetchSemanticsNodes().isNotEmpty() }
        // The next check only sees this value once the half hour has passed.
        server.androidRelease = "1.6.0"
        // 29 more minutes is still before the second check, so the banner keeps showing 1.5.0.
        compose.mainClock.advanceTimeBy(29 * 60_000L)
        repeat(20) { compose.mainClock.advanceTimeByFrame(); Thread.sleep(10) }
        compose.onNodeWithText("Yeni sürüm 1.5.0 hazır").assertExists()
        // One more minute passes the 30-minute mark, and the banner switches to 1.6.0.
        compose.mainClock.advanceTimeBy(60_000)
        compose.frameUntil(10_000) { compose.onAllNodes(hasText("Yeni sürüm 1.6.0 hazır")).fetchSemanticsNodes().isNotEmpty() }
        // "Güncelle" opens the store's link (StateCallbackRunnable); with none set it is the site's.
        compose.onNodeWithText("Güncelle").performClick()
        // The recorded list shows that exactly one link was opened, through the installed
        // UriHandler.
        assertEquals(listOf("https://demoapp.example/"), opened)
    }
}
