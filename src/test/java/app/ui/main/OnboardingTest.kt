/*
 * Renders MainOverlays.Content directly with a fresh AppNavigator and checks the first-run
 * onboarding. It shows the first page, pages forward with "İleri ›", and then skips. The skip
 * hides the onboarding and records ONBOARDING_SEEN in uiPrefs.
 */
package app.ui.main

import android.app.Application
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.rememberNavController
import app.nav.AppNavigator
import com.pelvalin.app.ServerTest
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The main screen's first-run onboarding pages on, and "Atla" closes it for good. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingTest : ServerTest() {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun onboardingPagesOnAndSkipMarksItSeen() {
        compose.setContent { MainOverlays.Content(state, AppNavigator(rememberNavController()), currentComposer, 0) }
        compose.onNodeWithText("Sesli odalar").assertExists()

        compose.onNodeWithText("İleri ›").performClick()
        // The next page's text appears only after the page change settles, so it is waited for
        // instead of asserted at once.
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Hediyeler")).fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithText("Atla").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Atla").assertDoesNotExist()
        // The flag is read with a default of false, so the test passes only if the skip actually
        // wrote true.
        assertTrue(state.uiPrefs.getBoolean(ONBOARDING_SEEN, false))
    }
}
