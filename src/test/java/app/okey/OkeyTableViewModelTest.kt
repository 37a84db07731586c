package app.okey

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.app.Application
import android.os.Looper
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import app.notifications.sortRackIntoSets
import app.session.Tokens
import com.pelvalin.app.ServerTest
import com.pelvalin.app.data.net.CreateRoomBody
import com.pelvalin.app.data.net.GuestLoginBody
import com.pelvalin.app.data.net.OkeyColorNum
import com.pelvalin.app.idleUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.robolectric.annotation.Config

/** A room's okey table through the table's view model: opening it, taking a seat, the refusals it words, and the rack on the table screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OkeyTableViewModelTest : ServerTest() {
    @get:Rule
    val compose = createComposeRule()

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

    /** As idleUntil, with the clock moving 100 ms a step: a table that counts me other tiles than my rack has is read again 1.5 s on (PlayingTurnWatch). */
    private fun playUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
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
    fun theHeartbeatSetsTheTablesClockFromTheRoomSocket() {
        val vm = table("okey-vm-5", live = true)
        // Started with the view model, before any socket, the heartbeat found no time to take.
        assertEquals(false, vm.serverClock.synced)
        state.roomSocket.connect(state.token()!!)
        idleUntil { state.roomSocket.connected.value }
        // Once the socket is up (as on its reconnect, OkeyEventCollector kind 1) the heartbeat takes the server's time.
        val end = System.currentTimeMillis() + 10_000
        while (!vm.serverClock.synced && System.currentTimeMillis() < end) {
            vm.startHeartbeat()
            Thread.sleep(100)
        }
        assertEquals(true, vm.serverClock.synced)
    }

    @Test
    fun aTableNeedsALiveRoom() {
        val vm = table("okey-vm-2", live = false)
        runBlocking { vm.createTable(null, {}, false) }
        assertEquals(null, vm.uiStateFlow.value.table)
        assertEquals("Okey masası yalnız yayın açıkken kurulur.", vm.uiStateFlow.value.message)
    }

    @Test
    fun theRackPicksATileByItsIdAndLaysItselfOutInSets() {
        val vm = table("okey-vm-3", live = true)
        runBlocking { vm.createTable(null, {}, false) }
        val table = vm.uiStateFlow.value.table!!
        // Red 5, red 9, yellow 5 and blue 5 (tiles 4, 8, 30, 56) come laid out by colour.
        val rack = listOf(4, 8, 30, 56)
        vm.applyRackState(table.id, table.version + 1, rack, false)
        compose.setContent { OkeyTableScreen.renderScreen(vm, false, null, {}, Modifier, false, {}, OkeyStateHolder(vm), currentComposer, 0) }
        compose.onNodeWithText("9").performClick()
        // A tap counts once the double-tap wait is over.
        compose.mainClock.advanceTimeBy(1_000)
        compose.waitForIdle()
        assertEquals(8, vm.uiStateFlow.value.selected)

        val byColour = vm.uiStateFlow.value.yuvalar
        compose.onNodeWithText("Diz").performClick()
        compose.waitForIdle()
        assertEquals(sortRackIntoSets(rack, OkeyColorNum()), vm.uiStateFlow.value.yuvalar)
        assertNotEquals(byColour, vm.uiStateFlow.value.yuvalar)
    }

    @Test
    fun aSeatedPlayerDealsAHandAndPlaysATurnOnTheTableScreen() {
        val vm = table("okey-vm-4", live = true)
        runBlocking { vm.createTable(null, {}, false) }
        vm.takeSeat(0)
        idleUntil { vm.uiStateFlow.value.mySeat == 0 }
        compose.setContent { OkeyTableScreen.renderScreen(vm, false, null, {}, Modifier, false, {}, OkeyStateHolder(vm), currentComposer, 0) }
        compose.onNodeWithText("Başlat").performClick()
        // The opener gets 15 tiles and discards first.
        playUntil { vm.uiStateFlow.value.rack.size == 15 }
        // The turn's timer bar shows the share of the turn left: more than none, at most all.
        compose.onNode(SemanticsMatcher("the turn's timer") { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo)?.current?.let { left -> left > 0f && left <= 1f } == true })
            .assertExists()
        val tile = vm.uiStateFlow.value.rack.first()
        vm.selectTile(tile)
        compose.onNodeWithText("Taş at").performClick()
        // The rack is read again once the discard's answer counts 14 tiles: a draw before that would race it.
        playUntil { vm.uiStateFlow.value.canDraw && !vm.uiStateFlow.value.busy && vm.uiStateFlow.value.rack.size == 14 }
        assertEquals(listOf(tile), vm.uiStateFlow.value.table!!.discardsAt(0))
        // Alone at the table, the turn comes back: the pile gives the 15th tile again.
        compose.onNodeWithText("Taş çek").performClick()
        // The rack may come by the socket before the draw's answer turns the table to the discard.
        playUntil { vm.uiStateFlow.value.rack.size == 15 && vm.uiStateFlow.value.canDiscard }
        assertEquals(true, vm.uiStateFlow.value.canDiscard)

        // The next tile is dragged from the pile down onto the rack's first slot, which holds another tile: it lands there.
        vm.selectTile(vm.uiStateFlow.value.yuvalar.last { it != null }!!)
        compose.onNodeWithText("Taş at").performClick()
        playUntil { vm.uiStateFlow.value.canDraw && !vm.uiStateFlow.value.busy && vm.uiStateFlow.value.rack.size == 14 }
        compose.waitForIdle()
        val rack = vm.rackBounds!!
        val pile = compose.onNodeWithText("Destede", substring = true)
        val slot0 = Offset(rack.left + rack.width / 28f, rack.top + rack.height / 4f) - pile.fetchSemanticsNode().boundsInRoot.topLeft
        pile.performTouchInput {
            // The drag counts from where it passes the touch slop: the first move goes that far down first.
            down(Offset(2f, 2f))
            moveBy(Offset(0f, viewConfiguration.touchSlop + 2f))
            moveBy(slot0 - Offset(0f, 2f))
            up()
        }
        compose.waitForIdle()
        playUntil { vm.uiStateFlow.value.rack.size == 15 && vm.uiStateFlow.value.canDiscard }
        assertNotNull(vm.uiStateFlow.value.newTile)
        assertEquals(vm.uiStateFlow.value.newTile, vm.uiStateFlow.value.yuvalar[0])

        // "Bitir" discards the selected tile as the hand's last: the table shows who finished it (renderHandResult).
        playUntil { !vm.uiStateFlow.value.busy }
        vm.selectTile(vm.uiStateFlow.value.rack.first())
        compose.onNodeWithText("Bitir").performClick()
        playUntil { vm.uiStateFlow.value.table?.lastFinish != null }
        compose.onNodeWithText("🏆 Eli", substring = true).assertExists()
    }
}
