package app.room

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.compose.rememberNavController
import app.nav.AppNavigator
import app.room3.RoomContent
import com.pelvalin.app.ServerTest
import com.pelvalin.app.data.net.CreateRoomBody
import com.pelvalin.app.data.net.SendPacketBody
import com.pelvalin.app.idleUntil
import com.pelvalin.app.signInAsGuest
import com.pelvalin.app.waitForText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The room tools' items that run through ViewModelCallback, as the room screen offers them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h900dp")
class RoomToolsCallbackTest : ServerTest() {
    @get:Rule
    val compose = createComposeRule()

    /** Taps the control showing [text], the top one (an open dialog's) where several show it. */
    private fun tap(text: String) {
        compose.waitUntil(30_000) { compose.onAllNodes(hasText(text) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        val node = compose.onAllNodes(hasText(text) and hasClickAction()).onLast()
        runCatching { node.performScrollTo() }
        node.performClick()
    }

    @Test
    fun anInvisibleUserBecomesVisibleFromTheToolsMenu() {
        val me = state.signInAsGuest("gizli-oda").user.id
        val room = runBlocking { state.api.createRoom(CreateRoomBody("Gizli oda")).also { state.api.goLive(it.id) } }
        synchronized(server) { server.accounts.getValue(me).apply { this.me = this.me.copy(invisible = true) } }
        runBlocking { state.setProfile(state.api.me()) }
        compose.setContent { RoomContent(state, room.id, AppNavigator(rememberNavController())) }
        compose.waitForText("Gizli oda")
        tap("Oda araçları")
        tap("Görünür ol")
        idleUntil { synchronized(server) { !server.accounts.getValue(me).me.invisible } }
        assertFalse(synchronized(server) { server.accounts.getValue(me).me.invisible })
    }

    @Test
    fun aViewerOpensTheFirstPacketFromTheToolsMenuAndGrabsIt() {
        state.signInAsGuest("paket-host")
        val room = runBlocking {
            state.api.createRoom(CreateRoomBody("Paket odası")).also {
                state.api.goLive(it.id)
                state.api.sendPacket(it.id, SendPacketBody(total = 100, count = 3, idempotencyKey = "tools-1"))
            }
        }
        state.signInAsGuest("paket-viewer")
        compose.setContent { RoomContent(state, room.id, AppNavigator(rememberNavController())) }
        compose.waitForText("Paket odası")
        tap("Oda araçları")
        tap("Paketi kap (1)")
        tap("Aç")
        compose.waitForText("Kaptın!")
    }
}
