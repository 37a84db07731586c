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
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.isSelectable
import com.pelvalin.app.data.net.BannerCreateBody
import com.pelvalin.app.data.net.GiftDto
import com.pelvalin.app.data.net.SendGiftBody
import com.pelvalin.app.data.net.WalletDto
import stubs.server.roomCore
import stubs.server.admin
import stubs.server.makeAdmin
import com.pelvalin.app.data.net.CreateRoomBody
import com.pelvalin.app.data.net.NokaStartBody
import com.pelvalin.app.signInAsGuest
import com.pelvalin.app.waitForText
import com.pelvalin.app.frameUntil
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The "Canlı" tab as the running app shows it: the square's card (the live room in Town mode, from MeydanSync) opens
 * that room, the TaRZLand card opens the TaRZLand hub while no room grows a tree, the races banner opens the races, an
 * admin's home banner shows at the top, and the "Dünya" tab marks a user who is in a room.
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
        // The room is in Town mode: it shows its scene, the square's area.
        compose.waitUntil(30_000) { compose.onAllNodes(hasContentDescription("⛲ TaRZ Town Meydanı")).fetchSemanticsNodes().isNotEmpty() }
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
        // The races' room card, whose whole label is this (the home's ranking card reads "🏆 Oda Sıralaması").
        compose.waitUntil(30_000) { compose.onAllNodes(hasText("Oda Sıralaması")).fetchSemanticsNodes().isNotEmpty() }
    }

    // A screen that holds the whole home list: the class's other rooms stand in it too.
    @Test
    @Config(qualifiers = "h2000dp")
    fun theShowcasesSquaresTheCategoriesAndTheFollowedRoomsShowOnTheHome() {
        // The admin's showcase lays the home's rooms out in squares ("odaKart": "kare").
        server.makeAdmin(state.signInAsGuest("showcase-admin").user.id)
        runBlocking { state.api.adminVitrinLayout("kare") }
        try {
            state.signInAsGuest("category-host")
            val followed = runBlocking {
                state.api.goLive(state.api.createRoom(CreateRoomBody("audio_room", "Müzik köşesi", categoryCode = "music")).id)
                state.api.goLive(state.api.createRoom(CreateRoomBody("audio_room", "Sohbet köşesi", categoryCode = "chat")).id)
                state.api.createRoom(CreateRoomBody("audio_room", "Takipli köşe", categoryCode = "chat")).also { state.api.goLive(it.id) }
            }
            state.signInAsGuest("category-visitor")
            runBlocking { state.api.followRoom(followed.id) }
            openLiveTab()
            // The ranking row among the rooms moves by itself for ever: the clock goes a frame at a time.
            compose.mainClock.autoAdvance = false
            // GET rooms/vitrin at the start (VitrinSquareSync): the rooms stand in squares, and the switch offers the long cards.
            compose.frameUntil { compose.onAllNodes(hasText("☰")).fetchSemanticsNodes().isNotEmpty() }
            compose.frameUntil { compose.onAllNodes(hasText("Sohbet köşesi")).fetchSemanticsNodes().isNotEmpty() }
            // A category's chip (ScreenComposables kind 26) reloads the rooms of that category; it is clicked as it takes the click.
            compose.onNode(hasText("Müzik") and isSelectable()).performSemanticsAction(SemanticsActions.OnClick)
            compose.frameUntil { compose.onAllNodes(hasText("Sohbet köşesi")).fetchSemanticsNodes().isEmpty() }
            compose.frameUntil { compose.onAllNodes(hasText("Müzik köşesi")).fetchSemanticsNodes().isNotEmpty() }
            // The followed rooms stand under the list, whatever the category.
            compose.frameUntil { compose.onAllNodes(hasText("Takip ettiğin odalar")).fetchSemanticsNodes().isNotEmpty() }
            compose.frameUntil { compose.onAllNodes(hasText("Takipli köşe")).fetchSemanticsNodes().isNotEmpty() }
        } finally {
            compose.mainClock.autoAdvance = true
            // The class's other tests share the server: their home starts with the long cards again.
            state.signInAsGuest("showcase-admin")
            runBlocking { state.api.adminVitrinLayout("uzun") }
        }
    }

    @Test
    fun anAdminsHomeBannerShowsAtTheTopOfTheHome() {
        server.makeAdmin(state.signInAsGuest("banner-admin").user.id)
        runBlocking { state.api.adminCreateBanner(BannerCreateBody("https://img.example/afis.png")) }
        try {
            state.signInAsGuest("banner-visitor")
            openLiveTab()
            // The banners' carousel turns by itself: the clock goes a frame at a time. It comes with the feed, above the
            // list's first row, and the list shows it at its top (RoomTabsContent).
            compose.mainClock.autoAdvance = false
            val carousel = SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange) and
                hasParent(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))
            compose.frameUntil { runCatching { compose.onNode(carousel).assertIsDisplayed() }.isSuccess }
        } finally {
            compose.mainClock.autoAdvance = true
            // The class's other tests share the server: their home has no banner.
            synchronized(server) { server.admin.banners.clear() }
        }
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
