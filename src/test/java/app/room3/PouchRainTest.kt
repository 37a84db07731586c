package app.room3

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.rememberNavController
import app.nav.AppNavigator
import com.pelvalin.app.ServerTest
import com.pelvalin.app.data.net.CreateRoomBody
import com.pelvalin.app.data.net.GiftDto
import com.pelvalin.app.data.net.SendGiftBody
import com.pelvalin.app.data.net.WalletDto
import com.pelvalin.app.idleUntil
import com.pelvalin.app.signInAsGuest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.roomCore
import stubs.server.roomSocket

/** A pouch rain that the room's rocket started: the room screen shows it, and a tapped pouch's amount reaches the wallet. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp")
class PouchRainTest : ServerTest() {
    @get:Rule
    val compose = createComposeRule()

    private fun waitFor(text: String) = waitFor(hasText(text, substring = true))

    private fun waitFor(matcher: SemanticsMatcher) {
        val end = System.currentTimeMillis() + 30_000
        while (compose.onAllNodes(matcher).fetchSemanticsNodes().isEmpty()) {
            check(System.currentTimeMillis() < end) { "no ${matcher.description}" }
            compose.mainClock.advanceTimeByFrame()
            Thread.sleep(10)
        }
    }

    /** A falling pouch: a bare tappable image, with no text, description or role of its own (the rain lies over the room, after its other nodes). */
    private val pouch = SemanticsMatcher("a pouch") { node ->
        listOf(SemanticsProperties.Text, SemanticsProperties.ContentDescription, SemanticsProperties.Role).none { it in node.config } &&
            SemanticsActions.OnClick in node.config
    }

    /**
     * A live room titled [title] of a host signed in as [device], a gift of 1,500 diamonds on sale, and a viewer (signed in
     * last, as [viewerDevice]) with 2,000: the host's id, the room's, its session's and the viewer's.
     */
    private fun rocketRoom(device: String, title: String, viewerDevice: String): List<Long> {
        val host = state.signInAsGuest(device).user
        val room = runBlocking { state.api.createRoom(CreateRoomBody("audio_room", title)) }
        val session = runBlocking { state.api.goLive(room.id).sessionId }
        server.roomCore.gifts += GiftDto(id = 1, code = "roket", nameTr = "Roket", priceDiamond = 1_500)
        val viewer = state.signInAsGuest(viewerDevice).user
        server.accounts.getValue(viewer.id).apply { me = me.copy(wallet = WalletDto(diamond = 2_000)) }
        return listOf(host.id, room.id, session, viewer.id)
    }

    @Test
    fun aViewerOpensAPouchOfTheRainTheRocketStarted() {
        val (hostId, roomId, session, viewerId) = rocketRoom("rain-host", "Yağmur odası", "rain-viewer")
        // The gift takes the rocket to level 1, whose rain is ten pouches of 10 diamonds.
        runBlocking { state.api.sendGift(SendGiftBody(session, 1, 1, hostId, "rain-1")) }

        // The rain's clock ticks each frame, so Compose is never idle: frames are run by hand.
        compose.mainClock.autoAdvance = false
        compose.setContent { RoomContent(state, roomId, AppNavigator(rememberNavController())) }
        waitFor("💰 0/10 kese · 0 💎")
        waitFor(pouch)
        compose.onAllNodes(pouch).onLast().performClick()
        waitFor("💰 1/10 kese · 10 💎")
        assertEquals(510L, server.accounts.getValue(viewerId).me.wallet.diamond)
        assertEquals(510L, state.balance.value)
    }

    @Test
    fun theRocketBurstsOverTheRoomOfAViewerInItWhenAGiftTakesItToALevel() {
        val (hostId, roomId, session, viewerId) = rocketRoom("burst-host", "Roket odası", "burst-viewer")
        compose.mainClock.autoAdvance = false
        compose.setContent { RoomContent(state, roomId, AppNavigator(rememberNavController())) }
        waitFor("Roket odası")
        idleUntil { viewerId in server.roomSocket.viewerIds(roomId) }
        // The viewer's gift takes the rocket to level 1: the room sees it burst (rocket.exploded, RocketUi.showExplosion).
        runBlocking { state.api.sendGift(SendGiftBody(session, 1, 1, hostId, "burst-1")) }
        waitFor("🚀 Roket 1/6 patladı!")
    }
}
