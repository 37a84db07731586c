package app.room3

import android.app.Application
import com.pelvalin.app.ServerTest
import com.pelvalin.app.data.net.CreateRoomBody
import com.pelvalin.app.signInAsGuest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The host's Town mode (tarznoka) through the room's view model: started in a TaRZ Town area's scene, and ended. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NokaStarterTest : ServerTest() {
    private fun hostRoom(device: String): RoomViewModel {
        state.signInAsGuest(device)
        return RoomViewModel(state, runBlocking { state.api.createRoom(CreateRoomBody("Kasaba odası")) }.id)
    }

    private fun mode(vm: RoomViewModel) = runBlocking { state.api.room(vm.roomId) }.mode

    @Test
    fun theRoomThatNokaOdamiAcOpensStartsInTownModeUntilItEnds() {
        val vm = hostRoom("town-host")
        state.cachedToken = "tarzland"
        runBlocking { startPendingTown(vm) }
        assertEquals("tarznoka", mode(vm))
        assertNull(state.cachedToken)
        runBlocking { stopNokaJob(vm) }
        assertEquals("normal", mode(vm))
    }

    @Test
    fun anotherModeEndsTownModeFirst() {
        val vm = hostRoom("town-host-2")
        runBlocking {
            NokaStarter(vm, "plaj").run()
            vm.loadRoomDetail()
            StartTarzikaModeJob(vm, 6)()
        }
        assertEquals("tarzika", mode(vm))
    }
}
