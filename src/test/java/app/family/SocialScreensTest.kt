package app.family

import android.app.Application
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.nav.AppNavigator
import app.session.Tokens
import app.social.ReportReasonsScreen
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.GuestLoginBody
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.LuckyServer

/** The user and store routes' screens against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SocialScreensTest {
    @get:Rule
    val compose = createComposeRule()

    private val server = LuckyServer().start()
    private val apps = ArrayList<AppState>()

    @After
    fun tearDown() {
        runBlocking { apps.forEach { it.deviceStore.clearSession() } }
        server.close()
    }

    private fun signIn(device: String): AppState {
        val app = AppState(ApplicationProvider.getApplicationContext()).also { apps += it }
        runBlocking {
            val auth = app.api.guestLogin(GuestLoginBody(device))
            app.deviceStore.saveTokens(Tokens(auth.tokens.accessToken, auth.tokens.refreshToken))
            app.setProfile(app.api.me())
        }
        return app
    }

    private fun waitFor(text: String) =
        compose.waitUntil(5_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun userRouteShowsTheProfileAndFollows() {
        val other = signIn("profile-shown").profileStateFlow.value!!
        val me = signIn("profile-viewer")
        compose.setContent { ReportReasonsScreen(me, other.id, AppNavigator(rememberNavController())) }
        waitFor("0 takipçi")
        compose.onNodeWithText("Takip et").performClick()
        waitFor("1 takipçi")
        compose.onNodeWithText("Takibi bırak").assertExists()
    }

    @Test
    fun storeRouteAsksForDiamondsWhenTheWalletIsShort() {
        val me = signIn("store-screen")
        compose.setContent { drawStoreScreen(me, AppNavigator(rememberNavController()), 1) }
        waitFor("Altın çerçeve")
        compose.onNodeWithText("Satın al").performClick()
        waitFor("satın alınsın mı?")
        compose.onAllNodesWithText("Satın al")[1].performClick()
        waitFor("Yeterli elmasın yok")
    }
}
