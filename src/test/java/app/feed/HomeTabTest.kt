package app.feed

import android.app.Application
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.nav.AppNavigator
import app.session.Tokens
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

/** The main screen's "Dünya" tab lists the other users from the server's planet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeTabTest {
    @get:Rule
    val compose = createComposeRule()

    private val server = LuckyServer().start()
    private val apps = ArrayList<AppState>()

    @After
    fun tearDown() {
        runBlocking { apps.forEach { it.deviceStore.clearSession() } }
        server.close()
    }

    private fun signIn(device: String): Pair<AppState, String> {
        val app = AppState(ApplicationProvider.getApplicationContext<Application>()).also { apps += it }
        val auth = runBlocking { app.api.guestLogin(GuestLoginBody(device)) }
        runBlocking { app.deviceStore.saveTokens(Tokens(auth.tokens.accessToken, auth.tokens.refreshToken)) }
        return app to auth.user.displayName
    }

    @Test
    fun listsTheOtherUsers() {
        val (_, otherName) = signIn("home-other")
        val (app, _) = signIn("home-me")
        compose.setContent { HomeScreens.HomeScreen(app, AppNavigator(rememberNavController()), {}, {}) }
        compose.waitUntil(5_000) { compose.onAllNodes(hasText(otherName)).fetchSemanticsNodes().isNotEmpty() }
    }
}
