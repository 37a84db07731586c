package app.room3

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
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

/** The host's Town mode (tarznoka) on the room screen: a TaRZ Town area starts it, "Town açık" ends it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NokaStarterTest : ServerTest() {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun theHostPutsTheRoomInTownModeAndEndsIt() {
        state.signInAsGuest("town-host")
        val room = runBlocking { state.api.createRoom(CreateRoomBody("Kasaba odası")) }
        compose.setContent { RoomContent(state, room.id, AppNavigator(rememberNavController())) }
        compose.waitForText("🧍 Town Modu")
        compose.onNodeWithText("🧍 Town Modu").performClick()
        compose.onNodeWithText("🏖️ Sahil").performClick()
        compose.waitForText("🧍 Town açık")
        assertEquals("tarznoka", runBlocking { state.api.room(room.id) }.mode)
        compose.onNodeWithText("🧍 Town açık").performClick()
        compose.waitForText("🧍 Town Modu")
        assertEquals("normal", runBlocking { state.api.room(room.id) }.mode)
    }

    @Test
    fun anotherModeEndsTownModeFirst() {
        state.signInAsGuest("town-host-2")
        val room = runBlocking { state.api.createRoom(CreateRoomBody("Kasaba odası")) }
        val vm = RoomViewModel(state, room.id)
        runBlocking {
            NokaStarter(vm, "plaj").run()
            vm.loadRoomDetail()
            StartTarzikaModeJob(vm, 6)()
        }
        assertEquals("tarzika", runBlocking { state.api.room(room.id) }.mode)
    }
}
