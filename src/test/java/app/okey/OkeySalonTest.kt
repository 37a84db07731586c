/*
 * Checks loadSalonState and the table's launch from the salon. loadSalonState writes its results
 * into four Compose states: the table list, the error text, the jeton balance and the loaded flag.
 * Tests sign in by saving a guest login's tokens into state.deviceStore before any server call.
 * The failing test signs nobody in and checks that the old list survives while the error and
 * loaded flag are set.
 */
package app.okey

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createComposeRule
import org.junit.Rule
import app.session.Tokens
import com.pelvalin.app.ServerTest
import com.pelvalin.app.data.net.CreateRoomBody
import com.pelvalin.app.data.net.GuestLoginBody
import com.pelvalin.app.data.net.JetonDto
import com.pelvalin.app.data.net.OkeySalonTable
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The okey salon's load, as the salon screen runs it, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OkeySalonTest : ServerTest() {
    /**
     * These four states are the outputs of loadSalonState. JUnit builds a new test instance for
     * each test, so each test starts with them empty, null and false.
     */
    private val salon = mutableStateOf<List<OkeySalonTable>>(emptyList())
    private val error = mutableStateOf<String?>(null)
    private val jetons = mutableStateOf<JetonDto?>(null)
    private val loaded = mutableStateOf(false)

    /**
     * Saves the guest's access and refresh tokens without setting a profile, which is enough for
     * the later API calls here to run as this guest.
     */
    private fun signIn(device: String) = runBlocking {
        val auth = state.api.guestLogin(GuestLoginBody(device))
        state.deviceStore.saveTokens(Tokens(auth.tokens.accessToken, auth.tokens.refreshToken))
    }

    @Test
    fun listsThePublicTablesOfLiveRoomsWithTheJetonBalance() = runBlocking {
        signIn("okey-1")
        val room = state.api.createRoom(CreateRoomBody("audio", "Okey odası"))
        state.api.goLive(room.id)
        // The open body is a raw JSON object with league "usta" and stake 1000, both read back
        // from the listed table below.
        state.api.okeyOpen(room.id, JsonObject(mapOf("league" to JsonPrimitive("usta"), "stake" to JsonPrimitive(1000))))
        val hidden = state.api.createRoom(CreateRoomBody("audio", "Gizli"))
        state.api.goLive(hidden.id)
        // A second live room opens a table with private set to true; the single() below shows that
        // such a table is left out of the salon.
        state.api.okeyOpen(hidden.id, JsonObject(mapOf("private" to JsonPrimitive(true))))

        loadSalonState(state, salon, error, jetons, loaded)

        val table = salon.value.single()
        assertEquals(room.id, table.roomId)
        assertEquals("usta", table.league)
        assertEquals(1000L, table.stake)
        // Nobody has taken a seat at this table, and it lists 4 free seats.
        assertEquals(4, table.freeSeats)
        assertNotNull(jetons.value)
        assertEquals(null, error.value)
        assertTrue(loaded.value)
    }

    /**
     * Only the launch test uses this rule; the other tests call loadSalonState directly.
     */
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun theSalonsLaunchOpensTheTableInTheRoom() {
        signIn("okey-2")
        val room = runBlocking { state.api.createRoom(CreateRoomBody("audio", "Okey odası")).also { state.api.goLive(it.id) } }
        // The triple is league, stake and a false flag. Setting it before setContent lets
        // OkeyRoomTable open the table with these values once it is composed.
        state.pendingOkeyLaunch = Triple("usta", 1000L, false)
        compose.setContent { OkeyRoomTable(state, room.id) {} }
        // Waits up to 5 s for text containing "Destede", which marks that the table is drawn,
        // before asking the server for the table's stake.
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Destede", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(1000L, runBlocking { state.api.okeyState(room.id) }.table?.stake)
    }

    @Test
    fun aFailedLoadKeepsTheOldTablesAndShowsTheError() = runBlocking {
        // A table with only tableId 7 can come from nowhere but this line, so an equal list
        // afterwards means the failed load left it untouched.
        val old = listOf(OkeySalonTable(tableId = 7))
        salon.value = old
        // Nobody is signed in, so the server refuses both calls.
        loadSalonState(state, salon, error, jetons, loaded)

        assertEquals(old, salon.value)
        assertNotNull(error.value)
        assertEquals(null, jetons.value)
        assertTrue(loaded.value)
    }
}
