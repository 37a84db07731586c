package app.game.ui

import android.app.Application
import androidx.compose.runtime.remember
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.nav.AppNavigator
import app.navigation.NavDispatchLambda
import com.pelvalin.app.ServerTest
import com.pelvalin.app.data.net.CreateRoomBody
import com.pelvalin.app.idleUntil
import com.pelvalin.app.signInAsGuest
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
import stubs.server.setWallet

/**
 * The okey salon ("okey/salon") and the lucky games ("games") as the app's route graph (`NavDispatchLambda` kind 4, the
 * graph `appRoot` builds) opens them; no screen of the first commit navigates to either route, so each test starts
 * the graph there and goes on by the screens' own buttons.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GameRoutesTest : ServerTest() {
    @get:Rule
    val compose = createComposeRule()

    private fun graph(start: String) = compose.setContent {
        val nav = rememberNavController()
        val actions = remember(nav) { AppNavigator(nav) }
        @Suppress("UNCHECKED_CAST")
        NavHost(nav, start, builder = remember(nav) { NavDispatchLambda(state, nav, actions, 4) } as NavGraphBuilder.() -> Unit)
    }

    private fun waitFor(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun aSalonTableOpensItsRoomWhereTheTableShows() {
        state.signInAsGuest("okey-route")
        val room = runBlocking {
            state.api.createRoom(CreateRoomBody("audio", "Salon odası")).also {
                state.api.goLive(it.id)
                state.api.okeyOpen(it.id, JsonObject(mapOf("league" to JsonPrimitive("cirak"), "stake" to JsonPrimitive(100))))
            }
        }
        graph("okey/salon")
        // Without jetons the card warns, and still opens the table's room.
        waitFor("JeToNs yetmiyor")
        compose.onNode(hasText("Salon odası", substring = true)).performClick()
        // The room route's screen (RoomContent) with the room's okey table: its chip opens the table.
        waitFor("\uD83C\uDC04 Okey")
        compose.onNode(hasText("\uD83C\uDC04 Okey")).performClick()
        waitFor("Destede")
        assertEquals(100L, runBlocking { state.api.okeyState(room.id) }.table?.stake)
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
        waitFor("Çırak")
        compose.waitForIdle()
        assertTrue(compose.onAllNodes(hasText("Usta masası", substring = true)).fetchSemanticsNodes().isEmpty())
        compose.onNode(hasText("⭐ Usta", substring = true)).performClick()
        waitFor("Usta masası")
    }

    @Test
    fun aGameOfTheListTakesABet() {
        val me = state.signInAsGuest("games-route").user.id
        server.setWallet(me, 0, 1000)
        graph("games")
        waitFor("Her ")
        compose.onNode(hasText("Her ", substring = true)).performClick()
        waitFor("Bahis yap")
        compose.onNode(hasText("Bahis yap", substring = true)).performScrollTo().performClick()
        idleUntil { runBlocking { state.api.me() }.wallet.diamond < 1000L }
        assertTrue(runBlocking { state.api.me() }.wallet.diamond < 1000L)
    }
}
