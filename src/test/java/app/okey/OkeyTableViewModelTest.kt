package app.okey

import android.app.Application
import app.session.Tokens
import com.pelvalin.app.ServerTest
import com.pelvalin.app.data.net.CreateRoomBody
import com.pelvalin.app.data.net.GuestLoginBody
import com.pelvalin.app.idleUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A room's okey table through the table's view model: opening it, taking a seat, and the refusals it words. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OkeyTableViewModelTest : ServerTest() {
    /** A guest's own room, live when [live]; the view model over it with its first sync done. */
    private fun table(device: String, live: Boolean): OkeyTableViewModel {
        val roomId = runBlocking {
            val auth = state.api.guestLogin(GuestLoginBody(device))
            state.deviceStore.saveTokens(Tokens(auth.tokens.accessToken, auth.tokens.refreshToken))
            state.setProfile(state.api.me())
            state.api.createRoom(CreateRoomBody("audio", "Okey")).id.also { if (live) state.api.goLive(it) }
        }
        return OkeyTableViewModel(state, roomId).also { vm -> idleUntil { vm.uiStateFlow.value.loaded } }
    }

    @Test
    fun opensTheTableWithItsStakeAndSeatsTheUser() {
        val vm = table("okey-vm-1", live = true)
        var opened = false
        runBlocking { vm.createTable("usta" to 1000L, { opened = true }, false) }
        assertEquals(1000L, vm.uiStateFlow.value.table?.stake)
        assertEquals(true, opened)

        vm.takeSeat(2)
        idleUntil { vm.uiStateFlow.value.mySeat != null }
        assertEquals(2, vm.uiStateFlow.value.mySeat)
        vm.takeSeat(3)
        assertEquals("Zaten masada oturuyorsun.", vm.uiStateFlow.value.message)
    }

    @Test
    fun aTableNeedsALiveRoom() {
        val vm = table("okey-vm-2", live = false)
        runBlocking { vm.createTable(null, {}, false) }
        assertEquals(null, vm.uiStateFlow.value.table)
        assertEquals("Okey masası yalnız yayın açıkken kurulur.", vm.uiStateFlow.value.message)
    }
}
