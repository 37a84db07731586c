/*
 * Drives the live room screen through its tools menu, exit dialog, share sheet and seat taps, then
 * checks the result on the stub server or in the text the screen shows. Each test signs in one or
 * more guest devices, builds the room through the app's own API client, and often edits the
 * server's records under the server's lock before it composes RoomContent. tap() is the only way
 * these tests press controls, and it makes each press wait for its control to appear. The server
 * changes that follow a press arrive asynchronously, so the tests poll for them with idleUntil or
 * compose.idleUntil rather than asserting at once.
 */
package app.room

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.compose.rememberNavController
import app.nav.AppNavigator
import androidx.compose.runtime.mutableStateOf
import app.notifications.NotificationsScreen
import app.room3.RoomContent
import messenger.ChatListScreen
import com.pelvalin.app.ServerTest
import com.pelvalin.app.data.net.AddModeratorBody
import com.pelvalin.app.data.net.CreateRoomBody
import com.pelvalin.app.data.net.ModeratorPowers
import com.pelvalin.app.data.net.PkModeBody
import com.pelvalin.app.data.net.SendPacketBody
import com.pelvalin.app.idleUntil
import com.pelvalin.app.signInAsGuest
import com.pelvalin.app.waitForText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.giveDiamonds
import stubs.server.roomCore

/** The room tools' items that run through ViewModelCallback, as the room screen offers them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h900dp")
class RoomToolsCallbackTest : ServerTest() {
    @get:Rule
    val compose = createComposeRule()

    /** Taps the control showing [text], the top one (an open dialog's) where several show it. */
    private fun tap(text: String) {
        // Requires both the text and a click action, so a label shown as plain text (a title or a
        // toast) is never picked; waits up to 30 seconds because menus and dialogs open after
        // server round trips.
        compose.waitUntil(30_000) { compose.onAllNodes(hasText(text) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        val node = compose.onAllNodes(hasText(text) and hasClickAction()).onLast()
        // performScrollTo throws when the node has no scrollable ancestor; runCatching drops that
        // so a control already on screen is still clicked.
        runCatching { node.performScrollTo() }
        node.performClick()
    }

    @Test
    fun anInvisibleUserBecomesVisibleFromTheToolsMenu() {
        // Keeps the signed-in user's id, because the server's accounts map is keyed by it.
        val me = state.signInAsGuest("gizli-oda").user.id
        val room = runBlocking { state.api.createRoom(CreateRoomBody("Gizli oda")).also { state.api.goLive(it.id) } }
        // The stub server's records are read and written only inside synchronized(server) in this
        // class, so the server's request handling never sees a half-made change.
        synchronized(server) { server.accounts.getValue(me).apply { this.me = this.me.copy(invisible = true) } }
        // Reloads the app's profile from the server so the screen starts from invisible = true;
        // without it the app would keep the profile fetched at sign-in, which predates the flag.
        runBlocking { state.setProfile(state.api.me()) }
        compose.setContent { RoomContent(state, room.id, AppNavigator(rememberNavController())) }
        compose.waitForText("Gizli oda")
        tap("Oda araçları")
        tap("Görünür ol")
        // The click only starts the request, so the test polls the server until the flag clears;
        // the assert on the next line states the same expectation outright.
        idleUntil { synchronized(server) { !server.accounts.getValue(me).me.invisible } }
        assertFalse(synchronized(server) { server.accounts.getValue(me).me.invisible })
    }

    @Test
    fun theHostEndsTheBroadcastAndSeesHowLongItRan() {
        state.signInAsGuest("bitiren-host")
        val room = runBlocking { state.api.createRoom(CreateRoomBody("Biten oda")).also { state.api.goLive(it.id) } }
        compose.setContent { RoomContent(state, room.id, AppNavigator(rememberNavController())) }
        compose.waitForText("Biten oda")
        // The host's "Çık" asks to end the live broadcast first (DismissLambda).
        tap("Çık")
        tap("Bitir")
        compose.waitForText("Yayın bitti")
        // Ending the broadcast must also flip the server's room to "offline", not only show the
        // ended screen.
        assertEquals("offline", synchronized(server) { server.rooms.getValue(room.id).detail.status })
    }

    @Test
    fun theHostGoesAndLeavesTheBroadcastOpen() {
        val roomId = hostRoom("acik-host", "Açık oda")
        // While the server holds the session closed, it refuses, and the room shows why as it shows its other errors.
        val live = synchronized(server) { server.rooms.getValue(roomId).run { detail.also { detail = it.copy(status = "offline") } } }
        tap("Çık")
        tap("Açık bırak")
        compose.waitForText("Yayın şu an kapalı.")
        synchronized(server) { server.rooms.getValue(roomId).detail = live }
        // The same button again, now that the server has the room live once more: the dialog has
        // stayed open after the refusal.
        tap("Açık bırak")
        // The server keeps the room live and knows its host went (sessions/{id}/keep-open); the dialog closes.
        idleUntil { synchronized(server) { server.roomCore.hostAway.containsKey(roomId) } }
        assertTrue(synchronized(server) { server.roomCore.hostAway.containsKey(roomId) })
        assertEquals("live", synchronized(server) { server.rooms.getValue(roomId).detail.status })
        // The end-broadcast dialog's title disappearing is how the test knows the dialog closed
        // after the keep-open call.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Yayın bitirilsin mi?")).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun theHostInvitesTheFollowersWhoseMessengerShowsTheInvite() {
        // The follower's device signs in first, so its account already exists before the host's
        // room is made.
        state.signInAsGuest("davetli-takipci")
        val host = state.signInAsGuest("davet-host").user
        val room = runBlocking { state.api.createRoom(CreateRoomBody("Davet odası")).also { state.api.goLive(it.id) } }
        state.signInAsGuest("davetli-takipci")
        runBlocking { state.api.followRoom(room.id) }
        state.signInAsGuest("davet-host")
        // One setContent per test, so these two flags pick the screen: invites wins over inbox,
        // and with both false the room shows.
        val inbox = mutableStateOf(false)
        val invites = mutableStateOf(false)
        compose.setContent {
            val nav = AppNavigator(rememberNavController())
            if (invites.value) NotificationsScreen(state, nav, "invites") else if (inbox.value) ChatListScreen(state, nav) else RoomContent(state, room.id, nav)
        }
        compose.waitForText("Davet odası")
        tap("Oda araçları")
        tap("Takipçileri davet et")
        // The count in the message is 1 because exactly one account follows the room.
        compose.waitForText("1 takipçiye davet gönderildi")
        state.signInAsGuest("davetli-takipci")
        // single() fails unless the follower has exactly one invite notification, and its kind
        // must be "room_invite".
        assertEquals("room_invite", runBlocking { state.api.notifications(1, "invites") }.items.single().kind)
        inbox.value = true
        // The row counts the invite that waits (the unread count the list's refresh reads).
        compose.waitUntil(30_000) { compose.onAllNodes(hasText("Davetler · ${host.displayName}", substring = true) and hasText("1")).fetchSemanticsNodes().isNotEmpty() }
        // The invites list (the row's route "notifications/invites") marks the invite it showed read on the server.
        invites.value = true
        // Polls the server until opening the invites list has left no unread invites.
        compose.idleUntil { runBlocking { state.api.notifications(50, "invites") }.unreadCount == 0 }
    }

    @Test
    fun aViewerOpensTheFirstPacketFromTheToolsMenuAndGrabsIt() {
        // Gives the host exactly the 100 diamonds the packet below spends, split into count = 3.
        server.giveDiamonds(state.signInAsGuest("paket-host").user.id, 100)
        val room = runBlocking {
            state.api.createRoom(CreateRoomBody("Paket odası")).also {
                state.api.goLive(it.id)
                state.api.sendPacket(it.id, SendPacketBody(total = 100, count = 3, idempotencyKey = "tools-1"))
            }
        }
        // A different guest opens the room, so the packet is grabbed by a viewer, not by its
        // sender.
        state.signInAsGuest("paket-viewer")
        compose.setContent { RoomContent(state, room.id, AppNavigator(rememberNavController())) }
        compose.waitForText("Paket odası")
        tap("Oda araçları")
        tap("Paketi kap (1)")
        tap("Aç")
        compose.waitForText("Kaptın!")
    }

    /** A live room of a new host titled [title], open on the host's screen. */
    private fun hostRoom(device: String, title: String, setUp: suspend (Long) -> Unit = {}): Long {
        state.signInAsGuest(device)
        val room = runBlocking { state.api.createRoom(CreateRoomBody(title)).also { state.api.goLive(it.id); setUp(it.id) } }
        compose.setContent { RoomContent(state, room.id, AppNavigator(rememberNavController())) }
        compose.waitForText(title)
        return room.id
    }

    @Test
    fun theHostResetsTheRoomsGiftStatsFromTheToolsMenu() {
        // Seeds an empty stats entry for the room; the reset passes once the server has removed
        // that key, not merely emptied it.
        val roomId = hostRoom("sifirlayan-host", "Hediyeli oda") { id -> synchronized(server) { server.roomCore.giftStats[id] = mutableMapOf() } }
        tap("Oda araçları")
        tap("Hediyeleri sıfırla")
        compose.idleUntil { synchronized(server) { roomId !in server.roomCore.giftStats } }
    }

    @Test
    fun theHostClosesPkFromThePkPanel() {
        val roomId = hostRoom("pk-kapatan", "PK kapanış") { id -> state.api.startPkMode(id, PkModeBody(3)) }
        tap("Oda araçları")
        tap("PK açık")
        tap("PK'yı kapat")
        // Closing PK must put the room's mode back to "normal" on the server.
        compose.idleUntil { synchronized(server) { server.rooms.getValue(roomId).detail.mode == "normal" } }
    }

    @Test
    fun theHostSharesTheRoomWithTheFollowersFromTheShareSheet() {
        hostRoom("paylasan-host", "Paylaşılan oda")
        tap("Oda araçları")
        tap("Paylaş")
        tap("📣 Takipçilerinle paylaş")
        compose.waitForText("Oda takipçilerinle paylaşıldı")
    }

    @Test
    fun aPlainViewersShareSheetOffersNoSharingWithTheFollowers() {
        state.signInAsGuest("paylasan-host")
        val room = runBlocking { state.api.createRoom(CreateRoomBody("Paylaşılmayan oda")).also { state.api.goLive(it.id) } }
        state.signInAsGuest("paylasmayan-izleyici")
        compose.setContent { RoomContent(state, room.id, AppNavigator(rememberNavController())) }
        compose.waitForText("Paylaşılmayan oda")
        tap("Oda araçları")
        tap("Paylaş")
        // This entry showing proves the share sheet opened, so the zero count on the next line is
        // meaningful rather than a sheet that never drew.
        compose.waitForText("Odayı şikayet et")
        compose.onAllNodes(hasText("📣 Takipçilerinle paylaş")).assertCountEquals(0)
    }

    @Test
    fun aViewerTheHostNamedModeratorSharesTheRoomWithTheFollowersFromTheShareSheet() {
        val moderator = state.signInAsGuest("paylasan-yetkili").user.id
        state.signInAsGuest("yetki-veren-host")
        val room = runBlocking {
            // The viewer is made a moderator with default ModeratorPowers() before it opens the
            // room.
            state.api.createRoom(CreateRoomBody("Yetkili paylaşımı")).also { state.api.goLive(it.id); state.api.addModerator(it.id, AddModeratorBody(moderator, ModeratorPowers())) }
        }
        state.signInAsGuest("paylasan-yetkili")
        compose.setContent { RoomContent(state, room.id, AppNavigator(rememberNavController())) }
        compose.waitForText("Yetkili paylaşımı")
        // The room's entry reads its moderators: the viewer is one, and the share sheet offers the moderator's share.
        tap("Oda araçları")
        tap("Paylaş")
        tap("📣 Takipçilerinle paylaş")
        compose.waitForText("Oda takipçilerinle paylaşıldı")
    }

    @Test
    fun aViewerAppliesForASeatWhereSeatsGoByApplicationAndWithdrawsTheApplication() {
        state.signInAsGuest("basvuru-host")
        val room = runBlocking { state.api.createRoom(CreateRoomBody("Başvurulu oda")).also { state.api.goLive(it.id) } }
        // Puts the room's seats in "apply" mode straight on the server, so tapping a seat asks to
        // apply instead of taking it.
        synchronized(server) { server.rooms.getValue(room.id).apply { detail = detail.copy(seatMode = "apply") } }
        state.signInAsGuest("basvuran")
        compose.setContent { RoomContent(state, room.id, AppNavigator(rememberNavController())) }
        compose.waitForText("Başvurulu oda")
        tap("5")
        tap("Başvur")
        compose.waitForText("Başvurun gönderildi")
        // Applications are pairs whose first element is the room id; exactly one must exist for
        // this room after applying.
        assertEquals(1, synchronized(server) { server.roomCore.applications.count { it.first == room.id } })
        tap("Oda araçları")
        tap("Geri çek")
        compose.idleUntil { synchronized(server) { server.roomCore.applications.none { it.first == room.id } } }
        compose.waitForText("Başvurun geri çekildi")
        tap("Oda araçları")
        // Waits for another item of the reopened menu to draw, so the absence checked next is not
        // just a menu still opening.
        compose.waitForText("Sağa kaydırma")
        assertFalse(compose.onAllNodes(hasText("Geri çek")).fetchSemanticsNodes().isNotEmpty())
    }
}
