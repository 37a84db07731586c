package app.family

import android.app.Application
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.rememberNavController
import app.nav.AppNavigator
import app.social.ReportReasonsScreen
import com.pelvalin.app.ServerTest
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The user and store routes' screens against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SocialScreensTest : ServerTest() {
    @get:Rule
    val compose = createComposeRule()

    private fun waitFor(text: String) =
        compose.waitUntil(5_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun userRouteShowsTheProfileAndFollows() {
        val other = signedIn("profile-shown").profileStateFlow.value!!
        val me = signedIn("profile-viewer")
        compose.setContent { ReportReasonsScreen(me, other.id, AppNavigator(rememberNavController())) }
        waitFor("0 takipçi")
        compose.onNodeWithText("Takip et").performClick()
        waitFor("1 takipçi")
        compose.onNodeWithText("Takibi bırak").assertExists()
    }

    @Test
    fun storeRouteAsksForDiamondsWhenTheWalletIsShort() {
        val me = signedIn("store-screen")
        compose.setContent { drawStoreScreen(me, AppNavigator(rememberNavController()), 1) }
        waitFor("Altın çerçeve")
        compose.onNodeWithText("Satın al").performClick()
        waitFor("satın alınsın mı?")
        compose.onAllNodesWithText("Satın al")[1].performClick()
        waitFor("Yeterli elmasın yok")
    }
}
