package app.room3

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import com.pelvalin.app.MainActivityTest
import com.pelvalin.app.data.rtc.SesHizmeti
import com.pelvalin.app.data.net.CreateRoomBody
import com.pelvalin.app.data.net.GiftDto
import com.pelvalin.app.data.net.SendGiftBody
import com.pelvalin.app.data.net.SendPacketBody
import com.pelvalin.app.data.net.WalletDto
import com.pelvalin.app.data.net.PkModeBody
import com.pelvalin.app.data.net.RoomDetail
import com.pelvalin.app.data.net.StartPkMatchBody
import com.pelvalin.app.frameUntil
import com.pelvalin.app.idleUntil
import com.pelvalin.app.signInAsGuest
import com.pelvalin.app.waitForText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.giveDiamonds
import stubs.server.pkMatches
import stubs.server.pouchRains
import stubs.server.roomCore
import stubs.server.roomSocket

/**
 * A viewer in a live room turns the tools menu's "Sağa kaydırma" on, and a sideways drag opens the next live room; a
 * back press keeps the room in a bubble.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xxhdpi")
class RoomSwipeTest : MainActivityTest() {
    @Test
    fun aSidewaysDragOpensTheNeighbouringLiveRoom() {
        val rooms = listOf("Kaydırma bir", "Kaydırma iki").mapIndexed { i, title ->
            state.signInAsGuest("swipe-host-$i")
            runBlocking { state.api.createRoom(CreateRoomBody(title)).also { state.api.goLive(it.id) } }
        }
        state.signInAsGuest("swipe-viewer")
        val ids = runBlocking { state.api.rooms(null, 50, null) }.items.map { it.id }
        openFromTheHome(rooms[0].title)
        compose.onNode(hasText("Oda araçları")).performClick()
        compose.waitForText("Sağa kaydırma: kapalı")
        compose.onAllNodes(hasText("Sağa kaydırma: kapalı")).onLast().performClick()
        compose.waitForText("Sağa kaydırma: açık")
        // The other room lies after this one in the live list (a drag to the right) or before it (to the left).
        val right = ids.indexOf(rooms[1].id) > ids.indexOf(rooms[0].id)
        compose.onAllNodes(hasText(rooms[0].title)).onFirst().performTouchInput {
            swipe(Offset(if (right) 0f else 700f, centerY), Offset(if (right) 700f else 0f, centerY), 300)
        }
        compose.waitForText(rooms[1].title)
    }

    /** A live room of a new host, opened by a new viewer from the running app's "Canlı" list. */
    private fun enterFromTheHome(title: String): RoomDetail {
        state.signInAsGuest("$title host")
        val room = runBlocking { state.api.createRoom(CreateRoomBody(title)).also { state.api.goLive(it.id) } }
        state.signInAsGuest("$title viewer")
        openFromTheHome(room.title)
        return room
    }

    /**
     * Opens the live room [title] from the "Canlı" list (the first commit's RoomListItems). The home never idles: a spinner
     * turns while the list loads, then the ranking row below the rooms scrolls for ever (RefreshLoopCoroutine), so the
     * test clock is held and stepped a frame at a time, the list moved on an item every ten frames, until the room's screen
     * is up.
     */
    private fun openFromTheHome(title: String, hold: Boolean = false) {
        launchMain()
        compose.waitForText("Mesajlar")
        compose.onAllNodes(hasText("Canlı"))[0].performClick()
        compose.mainClock.autoAdvance = false
        val row = hasText(title) and hasClickAction()
        val home = compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))
        var frames = 0
        compose.frameUntil {
            compose.onAllNodes(row).fetchSemanticsNodes().isNotEmpty().also { found ->
                if (!found && ++frames % 10 == 0) runCatching { home.performSemanticsAction(SemanticsActions.ScrollToIndex) { it(frames / 10) } }
            }
        }
        compose.onAllNodes(row).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        compose.frameUntil { compose.onAllNodes(hasText("Oda araçları")).fetchSemanticsNodes().isNotEmpty() }
        compose.mainClock.autoAdvance = !hold
    }

    /**
     * A viewer who enters a room whose PK match counts down sees the match in the arena (the first commit's GameScreen
     * over the seats: the referee's row, "Hakem") and its score on the rope (ScoreSync; here the red team's 70 diamonds
     * so far). The arena draws every frame, so the clock stays held in the room.
     */
    @Test
    fun aViewerSeesTheRoomsPkMatchInTheArena() {
        state.signInAsGuest("arena-host")
        val room = runBlocking {
            state.api.createRoom(CreateRoomBody("PK arenası")).also {
                state.api.goLive(it.id)
                state.api.startPkMode(it.id, PkModeBody(2))
                state.api.startPkMatch(it.id, StartPkMatchBody(300))
            }
        }
        server.pkMatches.computeIfPresent(room.id) { _, match -> match.copy(red = 70) }
        state.signInAsGuest("arena-viewer")
        openFromTheHome(room.title, hold = true)
        compose.frameUntil { compose.onAllNodes(hasText("Hakem")).fetchSemanticsNodes().isNotEmpty() }
        compose.frameUntil { compose.onAllNodes(hasText("70")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aBackPressKeepsTheRoomInABubbleThatBringsItBack() {
        val room = enterFromTheHome("Balon odası")
        // Back: the main screen with the room's bubble; a tap on it is the room again, the bubble gone.
        activity!!.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitForText("Odaya dön")
        compose.onNode(hasText("Odaya dön")).performClick()
        compose.waitForText("Oda araçları")
        compose.waitUntil(10_000) { state.currentRoom.value == null }
        // The voice bubble's link to the room kept this way opens it too.
        activity!!.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitForText("Odaya dön")
        SesHizmeti.pendingRoute.value = "oda:${room.id}"
        compose.waitForText("Oda araçları")
        assertNull(state.currentRoom.value)
    }

    /**
     * A viewer in one live room who hosts another live room, [source]: what [announce] does there is announced in the
     * room the viewer is in ([banner]), and the banner's "Git" leaves for [source] (the host's "Yayını bitir" shows).
     */
    private fun announcedElsewhere(title: String, banner: String, announce: (source: Long, session: Long, me: Long) -> Unit) {
        state.signInAsGuest("$title host")
        val here = runBlocking { state.api.createRoom(CreateRoomBody(title)).also { state.api.goLive(it.id) } }
        val me = state.signInAsGuest("$title viewer").user.id
        val source = runBlocking { state.api.createRoom(CreateRoomBody("$title kaynak")) }
        val session = runBlocking { state.api.goLive(source.id).sessionId }
        openFromTheHome(here.title)
        idleUntil { me in server.roomSocket.viewerIds(here.id) }
        announce(source.id, session, me)
        compose.waitForText(banner)
        compose.onNode(hasText("Git")).performClick()
        compose.waitForText("Yayını bitir")
        compose.waitForText(source.title)
    }

    @Test
    fun anotherLiveRoomsRocketLevelIsAnnouncedAndItsGitOpensThatRoom() = announcedElsewhere("Roket duyurusu", "Roket 1 · 💰 100 💎") { _, session, me ->
        server.roomCore.gifts += GiftDto(id = 1, code = "roket", nameTr = "Roket", priceDiamond = 1_500)
        server.accounts.getValue(me).apply { this.me = this.me.copy(wallet = WalletDto(diamond = 2_000)) }
        runBlocking { state.api.sendGift(SendGiftBody(session, 1, 1, null, "rocket-announce")) }
        // The level's pouch rain is the source room's (PouchRainTest): its clock ticks each frame, so Compose would never idle there.
        server.pouchRains.clear()
    }

    @Test
    fun aVaultDroppedInAnotherLiveRoomIsAnnouncedAndItsGitOpensThatRoom() = announcedElsewhere("Sandık duyurusu", "odasında 500 💎 Hediye Sandığı attı!") { source, _, me ->
        server.giveDiamonds(me, 500)
        runBlocking { state.api.sendPacket(source, SendPacketBody(500L, "Sandık", "vault-announce", 5, 5)) }
    }
}
