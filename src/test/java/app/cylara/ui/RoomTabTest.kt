package app.cylara.ui

import android.app.Application
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.navigation.compose.rememberNavController
import app.nav.AppNavigator
import app.session.Tokens
import com.pelvalin.app.ServerTest
import com.pelvalin.app.data.net.CreateRoomBody
import com.pelvalin.app.data.net.GuestLoginBody
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The main screen's "Canlı" tab lists the open rooms from the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomTabTest : ServerTest() {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun listsTheOpenRooms() {
        runBlocking {
            val auth = state.api.guestLogin(GuestLoginBody("room-tab"))
            state.deviceStore.saveTokens(Tokens(auth.tokens.accessToken, auth.tokens.refreshToken))
            state.api.createRoom(CreateRoomBody("audio", "Akşam sohbeti"))
        }
        compose.setContent { RoomScreen(state, AppNavigator(rememberNavController()), 0 to "") }
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Akşam sohbeti")).fetchSemanticsNodes().isNotEmpty() }
    }
}
