package app.cylara.ui

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import com.pelvalin.app.MainActivityTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import com.pelvalin.app.data.net.GiftDto
import com.pelvalin.app.data.net.SendGiftBody
import com.pelvalin.app.data.net.WalletDto
import stubs.server.roomCore
import com.pelvalin.app.data.net.CreateRoomBody
import com.pelvalin.app.data.net.NokaStartBody
import com.pelvalin.app.signInAsGuest
import com.pelvalin.app.waitForText
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The "Canlı" tab as the running app shows it: the square's card (the live room in Town mode, from MeydanSync) opens
 * that room, the TaRZLand card opens the TaRZLand hub while no room grows a tree, the races banner opens the races, and
 * the "Dünya" tab marks a user who is in a room.
 */
@RunWith(RobolectricTestRunner::class)
class HomeFromMainTest : MainActivityTest() {
    private fun openLiveTab() {
        launchMain()
        compose.waitForText("Mesajlar")
        compose.onAllNodesWithText("Canlı")[0].performClick()
    }

    @Test
    fun theSquareCardOpensTheTownRoom() {
        state.signInAsGuest("square-host")
        runBlocking {
            val room = state.api.createRoom(CreateRoomBody("audio_room", "Kasaba meydanı"))
            state.api.goLive(room.id)
            state.api.startNoka(room.id, NokaStartBody("meydan"))
        }
        state.signInAsGuest("square-visitor")
        openLiveTab()
        // The rooms' title counts them; its switch lays them out in squares.
        compose.waitForText("Aktif Canlı Odalar")
        compose.onNode(hasText("▦")).performClick()
        compose.waitForText("☰")
        compose.waitForText("⛲ Maple Town")
        compose.onNode(hasText("⛲ Maple Town")).performClick()
        compose.waitUntil(30_000) { compose.onAllNodes(hasText("Kasaba meydanı", substring = true)).fetchSemanticsNodes().size >= 1 }
    }

    @Test
    fun theTaRZLandCardOpensTheHubAndTheBannerTheRaces() {
        state.signInAsGuest("land-visitor")
        openLiveTab()
        compose.waitForText("🌳 TaRZLand")
        compose.onNode(hasText("🌳 TaRZLand")).performClick()
        compose.waitForText("🌳 Ağacım")
        activity!!.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitForText("🌳 TaRZLand")
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)).performScrollToNode(hasContentDescription("Yarışlar"))
        compose.onNode(hasContentDescription("Yarışlar")).performClick()
        compose.waitForText("Oda Sıralaması")
    }

    @Test
    fun aGifterOnTheRankingRowsLeaderboardOpensTheGiftersProfile() {
        val host = state.signInAsGuest("board-host").user
        val session = runBlocking { state.api.goLive(state.api.createRoom(CreateRoomBody("audio_room", "Pano odası")).id).sessionId }
        server.roomCore.gifts += GiftDto(id = 41, code = "lale", nameTr = "Lale", priceDiamond = 10)
        val gifter = state.signInAsGuest("board-gifter").user
        server.accounts.getValue(gifter.id).apply { me = me.copy(wallet = WalletDto(diamond = 100)) }
        runBlocking { state.api.sendGift(SendGiftBody(session, 41, 3, host.id, "board-gift")) }
        state.signInAsGuest("board-visitor")
        openLiveTab()
        // The ranking row moves by itself for ever: the clock goes a frame at a time, and the entry is clicked as it
        // takes the click (HomeContent's LeaderboardSection row, through LeaderboardItemAction: no room, the profile).
        compose.mainClock.autoAdvance = false
        val entry = hasText(gifter.displayName) and hasClickAction()
        val home = compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))
        var frames = 0
        compose.waitUntil(30_000) {
            compose.mainClock.advanceTimeByFrame()
            compose.onAllNodes(entry).fetchSemanticsNodes().isNotEmpty().also { found ->
                if (!found && ++frames % 10 == 0) runCatching { home.performSemanticsAction(SemanticsActions.ScrollToIndex) { it(frames / 10) } }
            }
        }
        compose.onAllNodes(entry).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        compose.waitUntil(30_000) { compose.mainClock.advanceTimeByFrame(); compose.onAllNodes(hasText("Takip et")).fetchSemanticsNodes().isNotEmpty() }
        compose.mainClock.autoAdvance = true
    }

    @Test
    fun theDunyaTabShowsALiveHostInARoom() {
        val host = state.signInAsGuest("planet-host").user
        runBlocking { state.api.goLive(state.api.createRoom(CreateRoomBody("audio_room", "Gezegen odası")).id) }
        val walker = state.signInAsGuest("planet-walker").user
        state.signInAsGuest("planet-visitor")
        launchMain()
        compose.waitForText("Mesajlar")
        compose.onAllNodesWithText("Dünya")[0].performClick()
        // The planet over the list draws the host; the list below it is scrolled to the host's row.
        compose.waitUntil(30_000) { compose.onAllNodes(hasContentDescription(host.displayName)).fetchSemanticsNodes().isNotEmpty() }
        val listId = compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange) and hasAnyDescendant(hasContentDescription(host.displayName)))
            .fetchSemanticsNode().id
        val list = compose.onNode(SemanticsMatcher("the Dünya list") { it.id == listId })
        list.performScrollToNode(hasText(host.displayName))
        compose.waitForText("Odada")
        // A user in no room is selected, and the selection opens the profile (PlanetSideEffect). The class's other tests
        // bring more users online: the list is scrolled to the walker.
        list.performScrollToNode(hasText(walker.displayName))
        compose.onNodeWithText(walker.displayName).performClick()
        compose.waitForText("Takip et")
    }
}
