/*
 * Tests the PK invite flow against the server. `host` signs a guest in and makes sure they own a
 * live room. `invitedByB` has host B invite A through the API, signs A back in, and puts the
 * invite into `state.lastError`, the slot the dialog's functions read and clear. The tests call
 * `StartPkBattle`, `DismissPkInvite` and `PkInviteTimeout` directly or through `PkInviteDialog`,
 * and drive `RoomViewModel`'s invite and withdraw calls. They then check the battle's status in
 * `server.pkBattles` and the shared state.
 */
package app.live

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.room3.RoomViewModel
import app.room3.cancelPkInvite
import app.room3.sendPkInviteJob
import com.pelvalin.app.data.net.CreateRoomBody
import com.pelvalin.app.data.net.PkBattleDto
import com.pelvalin.app.data.net.PkInviteBody
import com.pelvalin.app.data.net.PkInviteEvent
import com.pelvalin.app.data.net.PkInviterDto
import com.pelvalin.app.data.net.RoomListItem
import com.pelvalin.app.ServerTest
import com.pelvalin.app.idleUntil
import com.pelvalin.app.signInAsGuest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.pkBattles

/** A PK invite as the invite dialog answers it: accepted, declined, or expired, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PkInviteTest : ServerTest() {
    @get:Rule
    val compose = createComposeRule()

    /** Signs the host of [device] in (with a room of their own) and returns the user's id. */
    private fun host(device: String): Long {
        val auth = state.signInAsGuest(device)
        // The room check keys on the owner's id, so a repeat call for a host who already owns a
        // room creates no second one.
        if (server.rooms.values.none { it.detail.ownerUserId == auth.user.id }) runBlocking {
            state.api.goLive(state.api.createRoom(CreateRoomBody("PK odası")).id)
        }
        return auth.user.id
    }

    /** Host B invites host A; A is signed in again and the invite stands in lastError, as the socket puts it. */
    private fun invitedByB(): PkInviteEvent {
        val a = host("host-a")
        host("host-b")
        // B sends the invite while signed in; the 120 passed here is the same value the event
        // carries.
        val battle = runBlocking { state.api.invitePk(PkInviteBody(a, 120)) }
        // Signing A back in makes `state.api` act as the invitee for the answer calls.
        host("host-a")
        val invite = PkInviteEvent(a, battle.id, PkInviterDto(battle.inviter.userId, battle.inviter.displayName), 120, battle.inviteExpiresAt)
        state.lastError.value = invite
        return invite
    }

    @Test
    fun anAcceptedInviteStartsTheBattleAndOpensTheInvitersRoom() {
        val invite = invitedByB()
        val loading = mutableStateOf(true)
        val error = mutableStateOf<String?>(null)
        var accepted: PkBattleDto? = null
        // `StartPkBattle` suspends and runs to completion here; its callback receives the battle.
        runBlocking { StartPkBattle(state, invite, loading, { accepted = it }, error) }

        assertEquals("active", server.pkBattles.getValue(invite.battleId).status)
        // B's room is found by owner, and the accepted battle must point at it.
        val roomOfB = server.rooms.values.single { it.detail.ownerUserId == invite.inviter!!.userId }.detail.id
        assertEquals(roomOfB, accepted!!.inviter.roomId)
        assertEquals(false, loading.value)
        assertNull(error.value)
        assertNull(state.lastError.value)
    }

    @Test
    fun aDeclinedInviteIsClosedOnTheServer() {
        val invite = invitedByB()
        // Declining also clears the invite from `lastError`.
        runBlocking { DismissPkInvite(state, invite) }
        assertEquals("declined", server.pkBattles.getValue(invite.battleId).status)
        assertNull(state.lastError.value)
    }

    @Test
    fun theInviteDialogsRejectButtonDeclinesTheInviteOnTheServer() {
        val invite = invitedByB()
        compose.setContent { PkInviteDialog(state, invite) {} }
        // The dialog's buttons carry the first commit's consent labels (ConsentDialogButton).
        compose.onNodeWithText("Kabul et").assertExists()
        compose.onNodeWithText("Reddet").performClick()
        // The button's work runs asynchronously, so the test polls the server until the status
        // changes.
        idleUntil { server.pkBattles.getValue(invite.battleId).status == "declined" }
        assertEquals("declined", server.pkBattles.getValue(invite.battleId).status)
    }

    @Test
    fun acceptingAnAnsweredInviteShowsTheServersMessageAndKeepsTheInvite() {
        val invite = invitedByB()
        // The invite is already declined on the server, then put back into `lastError`, so
        // accepting it has to fail.
        runBlocking { DismissPkInvite(state, invite) }
        state.lastError.value = invite
        val loading = mutableStateOf(true)
        val error = mutableStateOf<String?>(null)
        var accepted: PkBattleDto? = null
        runBlocking { StartPkBattle(state, invite, loading, { accepted = it }, error) }

        assertNull(accepted)
        assertEquals(false, loading.value)
        assertNotNull(error.value)
        // A failed accept leaves the very same invite object in place.
        assertSame(invite, state.lastError.value)
    }

    @Test
    fun anExpiredInviteClearsOnlyItsOwnBattle() {
        val invite = invitedByB()
        // The battle id is offset by 1000 so this event cannot match the invite's battle.
        val other = invite.copy(battleId = invite.battleId + 1000)
        state.lastError.value = other
        // Time is up, but `lastError` holds another battle's invite, so it is left alone.
        runBlocking { PkInviteTimeout(invite.battleId, state, invite, mutableStateOf(0L)) }
        assertSame(other, state.lastError.value)

        state.lastError.value = invite
        // With 3 still left the invite stays; only a remaining of 0 clears it.
        runBlocking { PkInviteTimeout(invite.battleId, state, invite, mutableStateOf(3L)) }
        assertSame(invite, state.lastError.value)
        runBlocking { PkInviteTimeout(invite.battleId, state, invite, mutableStateOf(0L)) }
        assertNull(state.lastError.value)
    }

    @Test
    fun theRoomHostInvitesAnotherLiveHostOnceAtATimeAndWithdrawsTheInvite() {
        val b = host("host-b")
        val roomOfB = server.rooms.values.single { it.detail.ownerUserId == b }.detail.id
        host("host-a")
        // B hosts first, so A's room is the only one not owned by B.
        val roomOfA = server.rooms.values.single { it.detail.ownerUserId != b }.detail.id
        val factory = viewModelFactory { initializer { RoomViewModel(state, roomOfA) } }
        // The view model comes from the test's store under the key "room-<id>", built by the
        // factory.
        val room = ViewModelProvider(store, factory)["room-$roomOfA", RoomViewModel::class.java]
        idleUntil { !room.uiState.value.loading }
        // The name "Bora" is what the invite and refusal messages quote.
        val target = RoomListItem(id = roomOfB, ownerUserId = b, ownerName = "Bora")

        runBlocking { sendPkInviteJob(room, target) }
        val invite = room.uiState.value.pkPending!!
        assertEquals(b, invite.invitee.userId)
        assertEquals("pending", server.pkBattles.getValue(invite.id).status)
        assertEquals("Bora PK'ya davet edildi", room.uiState.value.message)

        // A second invite while the first is open is refused; the pending one stays.
        runBlocking { sendPkInviteJob(room, target) }
        // The refusal text comes back in `message`, and `pkPending` keeps the first invite.
        assertEquals("Sen ya da Bora başka bir PK'dasınız", room.uiState.value.message)
        assertSame(invite, room.uiState.value.pkPending)

        // Withdrawn, the invite is closed; withdrawing it again is refused with the server's message.
        room.cancelPkInvite(invite)
        // Withdrawing reports through `error`, not `message`, so the test waits on that field.
        idleUntil { room.uiState.value.error != null }
        assertEquals("PK daveti iptal edildi", room.uiState.value.error)
        assertEquals("cancelled", server.pkBattles.getValue(invite.id).status)
        // Clearing `error` lets the next wait see the second withdrawal's own result.
        room.uiState.value = room.uiState.value.copy(error = null)
        room.cancelPkInvite(invite)
        idleUntil { room.uiState.value.error != null }
        assertNotEquals("PK daveti iptal edildi", room.uiState.value.error)
    }
}
