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
import com.pelvalin.app.frameUntil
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

    /** A guest host's live room [title], to which a guest viewer sent three gifts: both lead the home's leaderboards. */
    private fun giftedRoom(title: String): Pair<String, String> {
        val host = state.signInAsGuest("host-device").user
        val session = runBlocking { state.api.goLive(state.api.createRoom(CreateRoomBody("audio_room", title)).id).sessionId }
        server.roomCore.gifts += GiftDto(id = 1, code = "gul", nameTr = "Gül", priceDiamond = 10)
        val viewer = state.signInAsGuest("viewer-device").user
        server.accounts.getValue(viewer.id).apply { me = me.copy(wallet = WalletDto(diamond = 100)) }
        runBlocking { state.api.sendGift(SendGiftBody(session, 1, 3, host.id, "send-1")) }
        return host.displayName to viewer.displayName
    }

    /**
     * The home on a paused clock: its ranking row moves along by itself, frame after frame (HomeContent's refreshLoop),
     * so the test's clock runs on a frame at a time, or Compose would never be idle.
     */
    private fun showHome() {
        compose.mainClock.autoAdvance = false
        compose.setContent { RoomScreen(state, AppNavigator(rememberNavController()), 0 to "") }
    }

    private fun shows(text: String) =
        compose.frameUntil(15_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    private fun goesAway(text: String) =
        compose.frameUntil(5_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isEmpty() }

    // The ranking row lies below the rooms and the tab row: a phone-sized screen shows it without a scroll, which the
    // paused clock would not let settle.
    @Test
    @Config(qualifiers = "h800dp")
    fun listsTheOpenRoomsAndTheLeaderboards() {
        val (host, viewer) = giftedRoom("Akşam sohbeti")
        showHome()
        for (text in listOf("Akşam sohbeti", "\uD83C\uDF81 Popüler", host, "\uD83D\uDC8E Refah", viewer)) shows(text)
    }

    @Test
    fun anEmptyListSaysSoAndItsRefreshShowsARoomOpenedSince() {
        state.signInAsGuest("empty-home-device")
        showHome()
        // The first commit's empty notice (RoomPanelItem kind 15) and its "Yenile" (SetLoadingAction kind 1).
        shows("Şu an canlı yayın yok")
        runBlocking { state.api.goLive(state.api.createRoom(CreateRoomBody("audio_room", "Sonra açılan oda")).id) }
        // Its click as the button takes it (the notice may lie below the screen; a paused clock lets no scroll settle).
        compose.onNodeWithText("Yenile").performSemanticsAction(SemanticsActions.OnClick)
        shows("Sonra açılan oda")
        // Half a minute on, the home reads its rooms again by itself (PollingRefresh).
        runBlocking { state.api.goLive(state.api.createRoom(CreateRoomBody("audio_room", "Yarım dakika sonra")).id) }
        compose.mainClock.advanceTimeBy(30_000)
        shows("Yarım dakika sonra")
    }

    @Test
    fun theRankingTabShowsTheLeaderboardsWithoutTheRooms() {
        val (host, viewer) = giftedRoom("Sıralama sekmesi odası")
        showHome()
        shows("Sıralama sekmesi odası")
        // RoomTabsContent's tab 1 (roomInfoItems): the two leaderboards, no room cards.
        compose.onNodeWithText("Sıralama").performSemanticsAction(SemanticsActions.OnClick)
        shows(viewer)
        shows(host)
        goesAway("Sıralama sekmesi odası")
    }

    @Test
    fun theRoomsTabListsTheOpenRoomsOneUnderAnother() {
        state.signInAsGuest("rooms-tab-host")
        runBlocking { state.api.goLive(state.api.createRoom(CreateRoomBody("audio_room", "Odalar sekmesi odası")).id) }
        showHome()
        shows("Odalar sekmesi odası")
        // Away to tab 1, which lists no rooms, then tab 2 (roomCollectionItems) brings the room back as a card of its own.
        compose.onNodeWithText("Sıralama").performSemanticsAction(SemanticsActions.OnClick)
        goesAway("Odalar sekmesi odası")
        compose.onNodeWithText("Odalar").performSemanticsAction(SemanticsActions.OnClick)
        shows("Odalar sekmesi odası")
    }
}
