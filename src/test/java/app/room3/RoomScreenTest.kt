package app.room3

import android.app.Application
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.nav.AppNavigator
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.CreateRoomBody
import com.pelvalin.app.idleUntil
import com.pelvalin.app.signInAsGuest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.LuckyServer

/** The room route's screen loads a live room from the server and shows its title and seats. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomScreenTest {
    @get:Rule
    val compose = createComposeRule()

    private val server = LuckyServer().start()

    @After
    fun tearDown() = server.close()

    @Test
    fun showsTheRoomWithItsSeats() {
        val app = AppState(ApplicationProvider.getApplicationContext<Application>())
        app.signInAsGuest("room-screen-host")
        val room = runBlocking { app.api.createRoom(CreateRoomBody("Akşam odası")).also { app.api.goLive(it.id) } }
        compose.setContent { RoomContent(app, room.id, AppNavigator(rememberNavController())) }
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Akşam odası")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("1").assertExists()
        compose.onNodeWithText("Çık").assertExists()
    }

    @Test
    fun aChatLineOfAViewerShowsOnTheHostsScreen() {
        val app = AppState(ApplicationProvider.getApplicationContext<Application>())
        app.signInAsGuest("room-screen-host")
        val room = runBlocking { app.api.createRoom(CreateRoomBody("Sohbet odası")).also { app.api.goLive(it.id) } }
        compose.setContent { RoomContent(app, room.id, AppNavigator(rememberNavController())) }
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Sohbet odası")).fetchSemanticsNodes().isNotEmpty() }

        val viewerApp = AppState(ApplicationProvider.getApplicationContext<Application>())
        viewerApp.signInAsGuest("room-screen-viewer")
        val viewer = RoomViewModel(viewerApp, room.id)
        idleUntil { viewer.uiState.value.connected }
        runBlocking { viewer.sendChatMessageJob("merhaba oda") }
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("merhaba oda", substring = true)).fetchSemanticsNodes().isNotEmpty() }
    }
}
