package app.cylara.ui

import android.app.Application
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.navigation.compose.rememberNavController
import app.nav.AppNavigator
import com.pelvalin.app.ServerTest
import com.pelvalin.app.data.net.CreateRoomBody
import com.pelvalin.app.data.net.GiftDto
import com.pelvalin.app.data.net.SendGiftBody
import com.pelvalin.app.data.net.WalletDto
import com.pelvalin.app.signInAsGuest
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.roomCore

/** The main screen's "Canlı" tab (CylaRa's home) lists the open audio rooms and the host and gifter leaderboards. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomTabTest : ServerTest() {
    @get:Rule
    val compose = createComposeRule()

    // The ranking row lies below the rooms and the tab row: a phone-sized screen shows it without a scroll, which the
    // paused clock would not let settle.
    @Test
    @Config(qualifiers = "h800dp")
    fun listsTheOpenRoomsAndTheLeaderboards() {
        val host = state.signInAsGuest("host-device").user
        val session = runBlocking { state.api.goLive(state.api.createRoom(CreateRoomBody("audio_room", "Akşam sohbeti")).id).sessionId }
        server.roomCore.gifts += GiftDto(id = 1, code = "gul", nameTr = "Gül", priceDiamond = 10)
        val viewer = state.signInAsGuest("viewer-device").user
        server.accounts.getValue(viewer.id).apply { me = me.copy(wallet = WalletDto(diamond = 100)) }
        runBlocking { state.api.sendGift(SendGiftBody(session, 1, 3, host.id, "send-1")) }

        // The home's ranking row moves along by itself, frame after frame (HomeContent's refreshLoop): the test's clock
        // runs on a frame at a time, or Compose would never be idle.
        compose.mainClock.autoAdvance = false
        compose.setContent { RoomScreen(state, AppNavigator(rememberNavController()), 0 to "") }
        for (text in listOf("Akşam sohbeti", "\uD83C\uDF81 Popüler", host.displayName, "\uD83D\uDC8E Refah", viewer.displayName)) {
            compose.waitUntil(5_000) { compose.mainClock.advanceTimeByFrame(); compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun anEmptyListSaysSoAndItsRefreshShowsARoomOpenedSince() {
        state.signInAsGuest("empty-home-device")
        compose.mainClock.autoAdvance = false
        compose.setContent { RoomScreen(state, AppNavigator(rememberNavController()), 0 to "") }
        val shows = { text: String -> compose.waitUntil(15_000) { compose.mainClock.advanceTimeByFrame(); compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() } }
        // The first commit's empty notice (RoomPanelItem kind 15) and its "Yenile" (SetLoadingAction kind 1).
        shows("Şu an canlı yayın yok")
        runBlocking { state.api.goLive(state.api.createRoom(CreateRoomBody("audio_room", "Sonra açılan oda")).id) }
        // Its click as the button takes it (the notice may lie below the screen; a paused clock lets no scroll settle).
        compose.onNodeWithText("Yenile").performSemanticsAction(SemanticsActions.OnClick)
        shows("Sonra açılan oda")
    }

    @Test
    fun theRankingTabShowsTheLeaderboardsWithoutTheRooms() {
        val host = state.signInAsGuest("ranking-tab-host").user
        val session = runBlocking { state.api.goLive(state.api.createRoom(CreateRoomBody("audio_room", "Sıralama sekmesi odası")).id).sessionId }
        server.roomCore.gifts += GiftDto(id = 2, code = "kalp", nameTr = "Kalp", priceDiamond = 10)
        val viewer = state.signInAsGuest("ranking-tab-viewer").user
        server.accounts.getValue(viewer.id).apply { me = me.copy(wallet = WalletDto(diamond = 100)) }
        runBlocking { state.api.sendGift(SendGiftBody(session, 2, 1, host.id, "ranking-tab-gift")) }
        compose.mainClock.autoAdvance = false
        compose.setContent { RoomScreen(state, AppNavigator(rememberNavController()), 0 to "") }
        val shows = { text: String -> compose.waitUntil(15_000) { compose.mainClock.advanceTimeByFrame(); compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() } }
        shows("Sıralama sekmesi odası")
        // RoomTabsContent's tab 1 (roomInfoItems): the two leaderboards, no room cards.
        compose.onNodeWithText("Sıralama").performSemanticsAction(SemanticsActions.OnClick)
        shows(viewer.displayName)
        shows(host.displayName)
        compose.waitUntil(5_000) { compose.mainClock.advanceTimeByFrame(); compose.onAllNodes(hasText("Sıralama sekmesi odası")).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun theRoomsTabListsTheOpenRoomsOneUnderAnother() {
        state.signInAsGuest("rooms-tab-host")
        runBlocking { state.api.goLive(state.api.createRoom(CreateRoomBody("audio_room", "Odalar sekmesi odası")).id) }
        compose.mainClock.autoAdvance = false
        compose.setContent { RoomScreen(state, AppNavigator(rememberNavController()), 0 to "") }
        val shows = { text: String -> compose.waitUntil(15_000) { compose.mainClock.advanceTimeByFrame(); compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() } }
        shows("Odalar sekmesi odası")
        // Away to tab 1, which lists no rooms, then tab 2 (roomCollectionItems) brings the room back as a card of its own.
        compose.onNodeWithText("Sıralama").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitUntil(5_000) { compose.mainClock.advanceTimeByFrame(); compose.onAllNodes(hasText("Odalar sekmesi odası")).fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Odalar").performSemanticsAction(SemanticsActions.OnClick)
        shows("Odalar sekmesi odası")
    }
}
