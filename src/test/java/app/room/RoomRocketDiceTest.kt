package app.room

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.rememberNavController
import app.nav.AppNavigator
import app.okey.OkeyRoomTable
import app.room3.RoomContent
import app.room3.RoomViewModel
import com.pelvalin.app.ServerTest
import com.pelvalin.app.data.net.CreateRoomBody
import com.pelvalin.app.data.net.GiftDto
import com.pelvalin.app.data.net.SendGiftBody
import com.pelvalin.app.data.net.WalletDto
import com.pelvalin.app.idleUntil
import com.pelvalin.app.signInAsGuest
import com.pelvalin.app.waitForText
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.pouchRains
import stubs.server.roomCore

/** The room's rocket (filled by the room's gifts of the day), its dice and the okey tables other rooms announce, as the room screen shows them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp") // the chat's rows below the seats and the rocket
class RoomRocketDiceTest : ServerTest() {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun theGiftsFillTheRocketAndARolledDieReachesTheChat() {
        val host = state.signInAsGuest("rocket-host").user
        val room = runBlocking { state.api.createRoom(CreateRoomBody("audio_room", "Roket odası")) }
        val session = runBlocking { state.api.goLive(room.id).sessionId }
        server.roomCore.gifts += GiftDto(id = 1, code = "roket", nameTr = "Roket", priceDiamond = 1_500)
        val viewer = state.signInAsGuest("rocket-viewer").user
        server.accounts.getValue(viewer.id).apply { me = me.copy(wallet = WalletDto(diamond = 2_000)) }
        runBlocking { state.api.sendGift(SendGiftBody(session, 1, 1, host.id, "rocket-1")) }
        // Level 1's pouch rain (PouchRainTest) is not this test's: its clock ticks each frame, so Compose would never idle.
        server.pouchRains.clear()

        compose.setContent { RoomContent(state, room.id, AppNavigator(rememberNavController())) }
        compose.waitForText("🚀 Lv1/6")
        compose.onNodeWithText("🚀 Lv1/6").performClick()
        compose.waitForText("Sıradaki: Lv2 · 5.000 puan (kalan 3.500)")
        compose.onNodeWithText("🚀 Lv1/6").performClick()
        compose.onNodeWithText("🎲 Zar at").performClick()
        // The socket's "room.dice" (DiceItem) puts the rolled value in the chat.
        val rolled = SemanticsMatcher("a rolled die") { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { Regex("🎲 [1-6]").containsMatchIn(it.text) } }
        compose.waitUntil(30_000) { compose.onAllNodes(rolled).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aTableOpenedInAnotherLiveRoomIsAnnouncedAndItsGitOpensThatRoom() {
        state.signInAsGuest("okey-listener")
        val here = runBlocking { state.api.createRoom(CreateRoomBody("audio", "Bekleme odası")).also { state.api.goLive(it.id) } }
        // The announcer sits in the listener's room while its own room opens a table.
        state.signInAsGuest("okey-announcer")
        val source = runBlocking { state.api.createRoom(CreateRoomBody("audio", "Duyuru masası")).also { state.api.goLive(it.id) } }
        var opened: Long? = null
        compose.setContent { OkeyRoomTable(state, here.id) { opened = it } }
        // The room's channel, joined as the room screen joins it.
        val room = RoomViewModel(state, here.id)
        idleUntil { room.uiState.value.connected }
        runBlocking { state.api.okeyOpen(source.id, JsonObject(mapOf("league" to JsonPrimitive("usta"), "stake" to JsonPrimitive(1000)))) }
        compose.waitForText("okey masası açtı: Duyuru masası · usta · 1000 jeton")
        compose.onNode(hasText("Git")).performClick()
        assertEquals(source.id, opened)
    }
}
