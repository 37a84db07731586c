/*
 * Builds one live room in which a viewer gifts the host, then checks the rankings three ways.
 * These are DisconnectedSignal's sender and receiver tabs, LeaderboardScreen's own-place line, and
 * RankingScreen's room row. Each test must call giftInLiveRoom first. It signs in the host, opens
 * the live session, adds gift 1 to the catalogue and funds the viewer. It leaves the shared state
 * signed in as the viewer, so later calls act for whoever signed in last.
 */
package app.navigation

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.pelvalin.app.data.net.CreateRoomBody
import com.pelvalin.app.data.net.GiftDto
import com.pelvalin.app.data.net.SendGiftBody
import com.pelvalin.app.data.net.WalletDto
import com.pelvalin.app.ServerTest
import com.pelvalin.app.idleUntil
import com.pelvalin.app.signInAsGuest
import kotlinx.coroutines.runBlocking
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.navigation.compose.rememberNavController
import app.nav.AppNavigator
import app.ui.ranking.RankingScreen
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.roomCore

/**
 * The rankings against the server stand-in: the leaderboard screen's view model, as
 * `viewModel { DisconnectedSignal(appState) }` makes it, and the room ranking screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LeaderboardTest : ServerTest() {
    @get:Rule
    val compose = createComposeRule()

    /** The live session giftInLiveRoom opened. */
    private var session = 0L

    /** A host's live room in which a viewer sent three 10-diamond gifts; the host's and the viewer's ids. */
    private fun giftInLiveRoom(): Pair<Long, Long> {
        val hostId = state.signInAsGuest("host-device").user.id
        // createRoom and goLive run as the host, who is still the signed-in account. The session
        // id is kept for the gifts sent later.
        session = runBlocking { state.api.goLive(state.api.createRoom(CreateRoomBody("audio", "Akşam sohbeti")).id).sessionId }
        server.roomCore.gifts += GiftDto(id = 1, code = "gul", nameTr = "Gül", priceDiamond = 10)
        val viewerId = state.signInAsGuest("viewer-device").user.id
        // 100 diamonds cover three gifts at 10 diamonds each.
        server.accounts.getValue(viewerId).apply { me = me.copy(wallet = WalletDto(diamond = 100)) }
        // This sends three of gift 1 to the host, so the score is 3 × 10 = 30 diamonds on both
        // sides.
        runBlocking { state.api.sendGift(SendGiftBody(session, 1, 3, hostId, "send-1")) }
        return hostId to viewerId
    }

    @Test
    fun tabsRankSendersAndReceiversOfGifts() {
        val (hostId, viewerId) = giftInLiveRoom()

        val factory = viewModelFactory { initializer { DisconnectedSignal(state) } }
        // The store comes from ServerTest, and the factory builds the view model over the same
        // state the gifts went through.
        val board = ViewModelProvider(store, factory)[DisconnectedSignal::class.java]
        idleUntil { !board.state.value.loading }
        // The default tab ranks senders, so only the viewer appears, with 30.
        assertEquals(listOf(viewerId to 30L), board.state.value.items.map { it.userId to it.score })

        // Type 1 switches to the receivers, where the host has the same 30.
        board.selectType(1)
        idleUntil { !board.state.value.loading }
        assertEquals(listOf(hostId to 30L), board.state.value.items.map { it.userId to it.score })
    }

    @Test
    fun theScreenShowsTheTopThreeWithMyOwnPlace() {
        val (hostId, _) = giftInLiveRoom()
        val meId = state.signInAsGuest("second-gifter").user.id
        server.accounts.getValue(meId).apply { me = me.copy(wallet = WalletDto(diamond = 100)) }
        // The third account sends one gift, worth 10 diamonds. That puts it behind the viewer's
        // 30, in second place.
        runBlocking { state.api.sendGift(SendGiftBody(session, 1, 1, hostId, "send-2")) }

        compose.setContent { LeaderboardScreen(state, AppNavigator(rememberNavController())) }
        // RoomPanelItem kind 17: the gifters' card with my place, second after the viewer's 30 diamonds.
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("S\u0131ran: #2")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun roomRankingListsTheRoomWithItsGiftDiamonds() {
        giftInLiveRoom()
        compose.setContent { RankingScreen(state, AppNavigator(rememberNavController())) }
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("1. Akşam sohbeti · canlı")).fetchSemanticsNodes().isNotEmpty() }
        // "30" is the room's gift diamonds, the sum of the three gifts.
        compose.onNode(hasText("30")).assertExists()
    }
}
