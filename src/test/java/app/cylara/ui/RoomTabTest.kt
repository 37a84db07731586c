package app.cylara.ui

import android.app.Application
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.nav.AppNavigator
import app.session.Tokens
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.CreateRoomBody
import com.pelvalin.app.data.net.GuestLoginBody
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.LuckyServer

/** The main screen's "Canlı" tab lists the open rooms from the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomTabTest {
    @get:Rule
    val compose = createComposeRule()

    private val server = LuckyServer().start()
    private val app = AppState(ApplicationProvider.getApplicationContext<Application>())

    @After
    fun tearDown() {
        runBlocking { app.deviceStore.clearSession() }
        server.close()
    }

    @Test
    fun listsTheOpenRooms() {
        runBlocking {
            val auth = app.api.guestLogin(GuestLoginBody("room-tab"))
            app.deviceStore.saveTokens(Tokens(auth.tokens.accessToken, auth.tokens.refreshToken))
            app.api.createRoom(CreateRoomBody("audio", "Akşam sohbeti"))
        }
        compose.setContent { RoomScreen(app, AppNavigator(rememberNavController()), 0 to "") }
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Akşam sohbeti")).fetchSemanticsNodes().isNotEmpty() }
    }
}
