package app.game.ui

import android.app.Application
import androidx.compose.runtime.remember
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.feature.formatGroupedNumber
import app.nav.AppNavigator
import app.navigation.NavDispatchLambda
import com.pelvalin.app.ServerTest
import com.pelvalin.app.data.net.CreateRoomBody
import com.pelvalin.app.idleUntil
import com.pelvalin.app.signInAsGuest
import com.pelvalin.app.waitForText
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import stubs.server.endGameRounds
import stubs.server.setWallet

/**
 * The okey salon ("okey/salon") and the lucky games ("games") as the app's route graph (`NavDispatchLambda` kind 4, the
 * graph `appRoot` builds) opens them: from a room's action sheet (⋯), or with the graph started there; each test goes
 * on by the screens' own buttons.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GameRoutesTest : ServerTest() {
    // The v2 rule resumes the screens' own coroutines (the salon's launch) on the main thread, as the app does.
    @get:Rule
    val compose = createComposeRule()

    private lateinit var nav: NavHostController

    private fun graph(start: String) = compose.setContent {
        val nav = rememberNavController().also { this.nav = it }
        val actions = remember(nav) { AppNavigator(nav) }
        @Suppress("UNCHECKED_CAST")
        NavHost(nav, start, builder = remember(nav) { NavDispatchLambda(state, nav, actions, 4) } as NavGraphBuilder.() -> Unit)
    }


    /** Opens [row] of the live room [roomId]'s action sheet. */
    private fun fromRoomSheet(roomId: Long, row: String) {
        graph("room/$roomId")
        compose.waitForText("⋯")
        compose.onNode(hasText("⋯") and hasClickAction()).performClick()
        compose.waitForText(row)
        compose.onNode(hasText(row)).performClick()
    }

    @Test
    fun aSalonTableOpensItsRoomWhereTheTableShows() {
        state.signInAsGuest("okey-route")
        val room = runBlocking {
            state.api.createRoom(CreateRoomBody("audio", "Salon odası")).also {
                state.api.goLive(it.id)
                state.api.okeyOpen(it.id, JsonObject(mapOf("league" to JsonPrimitive("cirak"), "stake" to JsonPrimitive(100))))
            }
        }
        fromRoomSheet(room.id, "🀄 Okey salonu")
        // Without jetons the card warns, and still opens the table's room.
        compose.waitForText("JeToNs yetmiyor")
        compose.onNode(hasText("Salon odası", substring = true)).performClick()
        // The room route's screen (RoomContent) with the room's okey table: its chip opens the table.
        compose.waitForText("\uD83C\uDC04 Okey")
        compose.onNode(hasText("\uD83C\uDC04 Okey")).performClick()
        compose.waitForText("Destede")
        assertEquals(100L, runBlocking { state.api.okeyState(room.id) }.table?.stake)
    }

    @Test
    fun aTableOpenedInTheSalonPutsTheUsersRoomLiveWithThatTable() {
        state.signInAsGuest("okey-open")
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO")
        graph("okey/salon")
        compose.waitForText("Çırak")
        compose.onNode(hasText("➕ Masa aç")).performClick()
        // The dialog's practice table (no stake): the salon's launch creates the room, puts it live and opens it.
        compose.onNode(hasText("Masa aç")).performClick()
        compose.waitForText("\uD83C\uDC04 Okey")
        compose.waitForText("Destede")
        // A practice table sends no league or stake.
        val table = runBlocking { state.api.okeySalon(null) }.items.single()
        assertEquals(0L, table.stake)
        assertTrue(runBlocking { state.api.okeyState(table.roomId) }.table!!.practice)
        // The opener takes a free seat and deals: the hand's 15 tiles stand on the opener's seat.
        compose.onAllNodes(hasText("Boş") and hasText("0 taş"))[0].performClick()
        compose.waitForText("(Sen)")
        compose.onNode(hasText("Başlat")).performClick()
        compose.waitForText("15 taş")
        assertEquals(15, runBlocking { state.api.okeyState(table.roomId) }.rack?.size)
    }

    @Test
    fun theSalonListsTheTablesOfTheChosenTierOnly() {
        state.signInAsGuest("okey-tier")
        runBlocking {
            val room = state.api.createRoom(CreateRoomBody("audio", "Usta masası"))
            state.api.goLive(room.id)
            state.api.okeyOpen(room.id, JsonObject(mapOf("league" to JsonPrimitive("usta"), "stake" to JsonPrimitive(1000))))
        }
        graph("okey/salon")
        compose.waitForText("Çırak")
        compose.waitForIdle()
        assertTrue(compose.onAllNodes(hasText("Usta masası", substring = true)).fetchSemanticsNodes().isEmpty())
        compose.onNode(hasText("⭐ Usta", substring = true)).performClick()
        compose.waitForText("Usta masası")
    }

    @Test
    fun aGameOfTheListTakesABetThatTheListThenShows() {
        val me = state.signInAsGuest("games-route").user.id
        server.setWallet(me, 0, 1000)
        val room = runBlocking { state.api.createRoom(CreateRoomBody("audio", "Oyun odası")).also { state.api.goLive(it.id) } }
        fromRoomSheet(room.id, "🎮 Oyunlar")
        compose.waitForText("Her ")
        compose.onNode(hasText("Her ", substring = true)).performClick()
        compose.waitForText("Bahis yap")
        // The odds table shows the game's own odds: the 2x slice is 3 of the wheel's 12.
        compose.waitForText("%25,00")
        compose.onNode(hasText("Bahis yap", substring = true)).performScrollTo().performClick()
        idleUntil { runBlocking { state.api.me() }.wallet.diamond < 1000L }
        assertTrue(runBlocking { state.api.me() }.wallet.diamond < 1000L)
        // The round settles into the wallet (topped up on the server meanwhile): its wallet.updated has the 💎 chip read it again.
        server.setWallet(me, 0, 5000)
        server.endGameRounds()
        compose.waitUntil(15_000) { compose.onAllNodes(hasText(formatGroupedNumber(runBlocking { state.api.me() }.wallet.diamond))).fetchSemanticsNodes().isNotEmpty() }
        // Back on the list: the bet stands under the past bets, and the fair-play notice opens the limits.
        compose.runOnUiThread { nav.popBackStack() }
        compose.waitForText("Son bahislerim")
        compose.onNode(hasText("Kanıtlanabilir", substring = true)).performClick()
        compose.waitForText("Oyun limitleri")
        compose.waitForText("Günlük bahis limiti (elmas)")
    }

    @Test
    fun aSettledRoundOfAGameShowsItsProof() {
        state.signInAsGuest("games-proof")
        graph("games")
        compose.waitForText("Her ")
        compose.onNode(hasText("Her ", substring = true)).performClick()
        compose.waitForText("Bahis yap")
        // The round's time runs out: the game opened again lists it under the last rounds, and its chip shows its proof
        // (the first commit's RocketContentLambda kind 17).
        server.endGameRounds()
        compose.runOnUiThread { nav.popBackStack() }
        compose.waitForText("Her ")
        compose.onNode(hasText("Her ", substring = true)).performClick()
        compose.waitForText("Son turlar")
        compose.onNode(hasText("#1")).performScrollTo().performClick()
        compose.waitForText("Tur kanıtı")
        compose.waitForText("Doğrulandı")
        compose.waitForText("Algoritma")
        compose.waitForText("x2: 3 · x5: 1 · lose: 8") // each prize's weight
        // "Kapat" closes the proof.
        compose.onNode(hasText("Kapat")).performClick()
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Algoritma")).fetchSemanticsNodes().isEmpty() }
    }
}
