/*
 * Tests the host's town mode ("tarznoka") in two ways. On the room screen, the tools sheet's "Town
 * Modu" is first cancelled, then an area is picked, and the server's room mode is polled until it
 * becomes "tarznoka". Turning the mode off brings it back to "normal". Through a bare
 * RoomViewModel, starting Tarzika while town mode is on leaves the room in "tarzika". hostRoom and
 * mode read and write the server through the test state's api.
 */
package app.room3

import android.app.Application
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.rememberNavController
import app.nav.AppNavigator
import com.pelvalin.app.ServerTest
import com.pelvalin.app.data.net.CreateRoomBody
import com.pelvalin.app.signInAsGuest
import com.pelvalin.app.waitForText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The host's Town mode (tarznoka): the room tools' "Town Modu" sheet starts it in a TaRZ Town area's scene and ends it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NokaStarterTest : ServerTest() {
    @get:Rule
    val compose = createComposeRule()

    /**
     * Signs in as a guest on the given device and creates a room under that account, without
     * taking it live; returns the room's id.
     */
    private fun hostRoom(device: String): Long {
        state.signInAsGuest(device)
        return runBlocking { state.api.createRoom(CreateRoomBody("Kasaba odası")) }.id
    }

    /**
     * Asks the server each time it is called, so waitUntil polls the room's current mode rather
     * than a cached one.
     */
    private fun mode(roomId: Long) = runBlocking { state.api.room(roomId) }.mode

    @Test
    fun theToolsMenusTownModeStartsInAPickedAreaAndEnds() {
        val roomId = hostRoom("town-host")
        compose.setContent { RoomContent(state, roomId, AppNavigator(rememberNavController())) }
        compose.waitForText("Oda araçları")
        compose.onNodeWithText("Oda araçları").performClick()
        compose.onNodeWithText("Town Modu").performClick()
        // The sheet's "Vazgeç" closes it with nothing started.
        compose.onNode(hasText("Vazgeç") and hasAnyAncestor(isDialog())).performClick()
        // No area choice is left on screen once the sheet is closed.
        compose.onNodeWithText("🏖️ Sahil").assertDoesNotExist()
        compose.onNodeWithText("Oda araçları").performClick()
        compose.onNodeWithText("Town Modu").performClick()
        // Picking the area starts the mode through a request, so the server is polled for up to 10
        // s instead of asserted at once.
        compose.onNodeWithText("🏖️ Sahil").performClick()
        compose.waitUntil(10_000) { mode(roomId) == "tarznoka" }
        compose.onNodeWithText("Oda araçları").performClick()
        // With town mode on, the tools show "Town açık", and its sheet offers "Modu kapat".
        compose.waitForText("Town açık")
        compose.onNodeWithText("Town açık").performClick()
        compose.onNodeWithText("Modu kapat").performClick()
        compose.waitUntil(10_000) { mode(roomId) == "normal" }
    }

    @Test
    fun anotherModeEndsTownModeFirst() {
        // No screen here: the view model's jobs are run straight away, in order, inside
        // runBlocking.
        val vm = RoomViewModel(state, hostRoom("town-host-2"))
        runBlocking {
            NokaStarter(vm, "plaj").run()
            // The room detail is read again after town mode starts and before the Tarzika job
            // runs, with 6 as its argument.
            vm.loadRoomDetail()
            StartTarzikaModeJob(vm, 6)()
        }
        // The server's mode is checked, not the view model's copy.
        assertEquals("tarzika", mode(vm.roomId))
    }
}
