package app.room3

import android.content.Intent
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.provider.MediaStore
import android.provider.OpenableColumns
import java.io.ByteArrayInputStream
import org.robolectric.Robolectric
import android.net.Uri
import android.os.Looper
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performFirstLinkClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.longClick
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.rememberNavController
import app.nav.AppNavigator
import app.navigation.IntentRouter
import app.overlay.PlayingState
import com.pelvalin.app.AppState
import com.pelvalin.app.PelvaLinApp
import com.pelvalin.app.data.net.CreateRoomBody
import com.pelvalin.app.data.net.RoomNoticeDto
import com.pelvalin.app.data.net.GiftDto
import com.pelvalin.app.data.net.SendPacketBody
import com.pelvalin.app.data.net.VideoControlBody
import com.pelvalin.app.data.net.VideoModeBody
import com.pelvalin.app.data.net.VideoUrlBody
import com.pelvalin.app.data.net.SendGiftBody
import com.pelvalin.app.data.net.TarzikaModeBody
import com.pelvalin.app.data.net.WalletDto
import com.pelvalin.app.ServerTest
import com.pelvalin.app.frameUntil
import com.pelvalin.app.idleUntil
import com.pelvalin.app.signInAsGuest
import com.pelvalin.app.waitForText
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.io.File
import java.time.Duration
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import stubs.server.admin
import stubs.server.diamonds
import stubs.server.follows
import stubs.server.giveDiamonds
import stubs.server.makeAdmin
import stubs.server.pkBattles
import stubs.server.pkMatches
import stubs.server.roomCore
import stubs.server.roomSocket
import stubs.server.roomVideos

/**
 * The room route's screen loads a live room from the server and shows its title and seats. It runs in the app's own
 * application, whose container the chat row's translation link reads.
 */
@RunWith(RobolectricTestRunner::class)
class RoomScreenTest : ServerTest() {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun showsTheRoomWithItsSeats() {
        state.signInAsGuest("room-screen-host")
        val room = runBlocking { state.api.createRoom(CreateRoomBody("Akşam odası")).also { state.api.goLive(it.id) } }
        compose.setContent { RoomContent(state, room.id, AppNavigator(rememberNavController())) }
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Akşam odası")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("1").assertExists()
        compose.onNodeWithText("Çık").assertExists()
    }

    @Test
    fun theHostLocksAnEmptySeatFromItsCard() {
        state.signInAsGuest("room-screen-host")
        val room = runBlocking { state.api.createRoom(CreateRoomBody("Kilit odası")).also { state.api.goLive(it.id) } }
        compose.setContent { RoomContent(state, room.id, AppNavigator(rememberNavController())) }
        compose.waitForText("Kilit odası")
        // The card's lock goes through the first commit's SeatMuteToggle kind 0 (the seat's new lock).
        compose.onAllNodesWithText("3").onFirst().performClick()
        compose.onNodeWithText("Kilitle").performClick()
        compose.idleUntil { server.rooms.getValue(room.id).detail.seats.single { it.seatIndex == 2 }.isLocked }
        assertTrue(server.rooms.getValue(room.id).detail.seats.single { it.seatIndex == 2 }.isLocked)
        // The locked seat shows 🔒 in its number's place, and keeps it once the tools' "Tümünü sustur" mutes the seats:
        // an empty seat draws no 🔇.
        compose.waitForText("🔒")
        compose.onNodeWithText("Oda araçları").performClick()
        compose.onNodeWithText("Tümünü sustur").performClick()
        compose.waitForText("Sesleri aç")
        compose.onAllNodesWithText("🔇").assertCountEquals(0)
    }

    @Test
    @Config(qualifiers = "h800dp") // the player below the seats
    fun theHostTakesASeatFromItsCardAndInAVideoRoomGetsTheHeadphoneTip() {
        state.signInAsGuest("room-screen-host")
        val room = runBlocking { state.api.createRoom(CreateRoomBody("Video koltuğu")).also { state.api.goLive(it.id); state.api.startVideoMode(it.id, VideoModeBody(seatCount = 4)) } }
        compose.setContent { RoomContent(state, room.id, AppNavigator(rememberNavController())) }
        compose.waitForText("Video koltuğu")
        // The card's "Otur" (SeatActionRunnable); seated in the video room, the tip shows once (ToggleOnceLauncher).
        compose.onAllNodesWithText("3").onFirst().performClick()
        compose.onNodeWithText("Otur").performClick()
        compose.waitForText("🎧 Kulaklıkla izlersen video sesi mikrofona karışmaz")
    }

    @Test
    @Config(qualifiers = "h800dp") // the chat's rows below the seats
    fun theRoomsChatOpensWithThePlatformsRoomNotice() {
        server.roomCore.notice = RoomNoticeDto(enabled = true, text = "Küfür yasaktır")
        try {
            state.signInAsGuest("room-screen-host")
            val room = runBlocking { state.api.createRoom(CreateRoomBody("Duyurulu oda")).also { state.api.goLive(it.id) } }
            compose.setContent { RoomContent(state, room.id, AppNavigator(rememberNavController())) }
            // Read on entry through the first commit's RoomLeaveHandler (RoomNoticeCoroutine).
            compose.waitForText("🛡️ Küfür yasaktır")
        } finally {
            server.roomCore.notice = RoomNoticeDto()
        }
    }

    @Test
    @Config(qualifiers = "h800dp") // the chat's rows below the seats, each line in its bubble
    fun aChatLineOfAViewerShowsOnTheHostsScreen() {
        state.signInAsGuest("room-screen-host")
        val room = runBlocking { state.api.createRoom(CreateRoomBody("Sohbet odası")).also { state.api.goLive(it.id) } }
        compose.setContent { RoomContent(state, room.id, AppNavigator(rememberNavController())) }
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Sohbet odası")).fetchSemanticsNodes().isNotEmpty() }

        val (_, _, viewer) = connectedViewer(room.id, "room-screen-viewer")
        runBlocking { viewer.sendChatMessageJob("merhaba oda") }
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("merhaba oda", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        // A tap on the line opens its writer's card (LineConsumer kind 0).
        compose.onNode(hasText("merhaba oda", substring = true) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForText("Sustur")
    }

    @Test
    fun theHostMutesAndBansAViewerForADayWithAReasonOnTheScreenAndLiftsBoth() {
        state.signInAsGuest("room-screen-host")
        val room = runBlocking { state.api.createRoom(CreateRoomBody("Sessiz oda")).also { state.api.goLive(it.id) } }
        val (viewerApp, _, viewer) = connectedViewer(room.id, "room-screen-viewer")
        compose.setContent { RoomContent(state, room.id, AppNavigator(rememberNavController())) }
        val name = viewerApp.profileState.value!!.displayName
        // The viewer's card, from the room's viewer list ("Kullanıcılar").
        fun openCard() {
            compose.onNodeWithText("Oda araçları").performClick()
            compose.onNodeWithText("Kullanıcılar").performClick()
            compose.waitForText(name)
            compose.onNodeWithText(name).performClick()
        }
        compose.waitForText("Sessiz oda")
        openCard()
        compose.onNodeWithText("Sustur").performClick()
        compose.idleUntil { runBlocking { viewer.loadMyMutes() }; viewer.uiState.value.myId!! in viewer.uiState.value.susturulanlar }
        assertTrue(viewer.uiState.value.myId!! in viewer.uiState.value.susturulanlar)
        // Muted, the viewer's chat line is refused (the room's ROOM_MUTED).
        viewer.viewModelScope.launch { viewer.sendChatMessageJob("beni duyan var mı") }
        idleUntil { viewer.uiState.value.error != null }
        assertEquals("Bu odada susturuldun: yazamaz ve mikrofona çıkamazsın.", viewer.uiState.value.error)
        openCard()
        compose.onNodeWithText("Sesi aç").performClick()
        compose.idleUntil { runBlocking { viewer.loadMyMutes() }; viewer.uiState.value.myId!! !in viewer.uiState.value.susturulanlar }
        openCard()
        // Put out for a day, for harassment: the ban reaches the server with its reason and end.
        compose.onNodeWithText("Odadan at").performClick()
        compose.onNodeWithText("1 gün").performClick()
        compose.onNodeWithText("Taciz veya zorbalık").performClick()
        compose.idleUntil { server.roomCore.bans[room.id]?.values?.any { it.reason == "Taciz veya zorbalık" && Instant.parse(it.expiresAt) > Instant.now().plusSeconds(23 * 3600) } == true }
        // Lifted from the room's bans ("Yetkili / Yasaklı").
        compose.onNodeWithText("Oda araçları").performClick()
        compose.onNodeWithText("Yetkili / Yasaklı").performClick()
        compose.onNodeWithText("Yasaklılar (yasağı kaldır)").performClick()
        compose.waitForText("Yasağı kaldır")
        compose.onNodeWithText("Yasağı kaldır").performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("yasağı kaldırıldı", substring = true)).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aStaffMemberWithTheBanPowerBansAViewerFromTheAppForAWeekWithAReason() {
        val owner = AppState(app).apply { signInAsGuest("room-screen-owner") }
        val room = runBlocking { owner.api.createRoom(CreateRoomBody("Yetki odası")).also { owner.api.goLive(it.id) } }
        server.makeAdmin(state.signInAsGuest("room-screen-staff").user.id)
        state.setProfile(runBlocking { state.api.me() })
        val (viewerApp, viewerId, _) = connectedViewer(room.id, "room-screen-viewer")
        compose.setContent { RoomContent(state, room.id, AppNavigator(rememberNavController())) }
        compose.waitForText("Yetki odası")
        val name = viewerApp.profileState.value!!.displayName
        compose.onNodeWithText("Oda araçları").performClick()
        compose.onNodeWithText("Kullanıcılar").performClick()
        compose.waitForText(name)
        compose.onNodeWithText(name).performClick()
        // The official's ban (sanctionStatusJob): its days, then its reason.
        compose.onNodeWithText("Yasakla").performClick()
        compose.onNodeWithText("7 gün").performClick()
        compose.onNodeWithText("Taciz veya zorbalık").performClick()
        compose.waitForText("$name banlandı · 7 gün")
        val ban = server.admin.sanctions.values.single { it.userId == viewerId }
        assertEquals("Taciz veya zorbalık" to "ban", ban.reason to ban.kind)
        assertTrue(Instant.parse(ban.expiresAt) > Instant.now().plus(Duration.ofDays(6)))
    }

    @Test
    @Config(qualifiers = "h1200dp") // the music panel whole, the track's row below its controls
    fun theHostPlaysPausesStopsAndRemovesASongOfTheDevicesMusicList() {
        state.signInAsGuest("room-screen-host")
        val room = runBlocking { state.api.createRoom(CreateRoomBody("Müzik odası")).also { state.api.goLive(it.id) } }
        val song = File(app.cacheDir, "song").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        runBlocking { AddSongsAction(RoomViewModel(state, room.id), listOf(Uri.fromFile(song) to "Gece.mp3"))() }
        compose.setContent { RoomContent(state, room.id, AppNavigator(rememberNavController())) }
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Müzik")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Müzik").performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("▶")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("▶").performScrollTo().performClick()
        // Playing, the now-playing header and the track's row pause it; the header's stop ends it.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("⏸")).fetchSemanticsNodes().size == 2 }
        compose.onAllNodesWithText("⏸")[0].performScrollTo().performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("▶")).fetchSemanticsNodes().size == 2 }
        compose.onNodeWithText("⏹").performScrollTo().performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("⏹")).fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("✕").performScrollTo().performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("▶")).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun aViewerFollowsTheRoomFromItsHeader() {
        state.signInAsGuest("room-screen-host")
        val room = runBlocking { state.api.createRoom(CreateRoomBody("Takip odası")).also { state.api.goLive(it.id) } }
        state.signInAsGuest("room-screen-viewer")
        compose.setContent { RoomContent(state, room.id, AppNavigator(rememberNavController())) }
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Takip et · 0")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Takip et · 0").performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Takiptesin · 1")).fetchSemanticsNodes().isNotEmpty() }
    }

    /** A live room titled [title] of a host signed in as [hostDevice] with [packet] in it, open on the screen of a viewer signed in as [viewerDevice]. */
    private fun packetRoomOnAViewersScreen(hostDevice: String, title: String, packet: SendPacketBody, viewerDevice: String) {
        server.giveDiamonds(state.signInAsGuest(hostDevice).user.id, packet.total)
        val room = runBlocking {
            state.api.createRoom(CreateRoomBody(title)).also {
                state.api.goLive(it.id)
                state.api.sendPacket(it.id, packet)
            }
        }
        state.signInAsGuest(viewerDevice)
        compose.setContent { RoomContent(state, room.id, AppNavigator(rememberNavController())) }
    }

    @Test
    fun aViewerGrabsALiveRoomsRedPacketOnTheScreen() {
        packetRoomOnAViewersScreen("room-screen-host", "Sandık odası", SendPacketBody(total = 100, count = 3, idempotencyKey = "screen-1"), "room-screen-viewer")
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("🧧 3/3")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("🧧 3/3").performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("🧧 2/3 +34 💎")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aVaultInTheRoomShowsItsChestWhichOpensAsItBursts() {
        packetRoomOnAViewersScreen("room-screen-vault-host", "Kasa odası", SendPacketBody(500L, "Kasa", "screen-vault-1", 5, 5), "room-screen-vault-viewer")
        // The vault names no burst time, so its chest opens at once (PacketChest over progressAnimationJob).
        compose.waitUntil(10_000) { compose.onAllNodes(SemanticsMatcher("open chest") { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo)?.current == 1f }).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // a wide phone, where the dialog's text fields settle too
    fun theHostSendsARedPacketThatAViewerInTheRoomSeesAndGrabs() {
        val roomId = hostScreen("Zarf odası")
        val hostId = server.rooms.getValue(roomId).detail.ownerUserId
        server.giveDiamonds(hostId, 120)
        val (_, viewerId, viewer) = connectedViewer(roomId, "room-screen-viewer")

        compose.onNodeWithText("Oda araçları").performClick()
        compose.onNodeWithText("Sandık").performClick()
        // More than the wallet holds is refused; the packet's total is taken from it.
        compose.onNode(hasSetTextAction() and hasText("Elmas")).performTextReplacement("150")
        compose.onNodeWithText("💰 At · 💎 150").performClick()
        compose.waitForText("Yeterli elmasın yok.")
        compose.onNode(hasSetTextAction() and hasText("Elmas")).performTextReplacement("100")
        compose.onNodeWithText("💰 At · 💎 100").performClick()
        compose.waitForText("🧧 5/5")
        assertEquals(20L, server.diamonds(hostId))
        // The viewer, in the room all along, gets the packet without entering again; a grabbed share is theirs.
        idleUntil { viewer.uiState.value.packets.isNotEmpty() }
        runBlocking { redPacketGrabber(viewer, viewer.uiState.value.packets.single()) }
        assertEquals(20L, server.accounts.getValue(viewerId).me.wallet.diamond)
    }

    @Test
    fun theHostInvitesAViewerToASeatAndTakesThemOffIt() {
        val roomId = hostScreen("Davetli oda")
        val (viewerApp, viewerId, viewer) = connectedViewer(roomId, "room-screen-invitee")
        val name = viewerApp.profileState.value!!.displayName
        compose.onNodeWithText("Oda araçları").performClick()
        compose.onNodeWithText("Kullanıcılar").performClick()
        compose.waitForText(name)
        compose.onNodeWithText(name).performClick()
        compose.onNodeWithText("🎤 Mikrofona davet").performClick()
        compose.waitForText("$name mikrofona davet edildi")
        // The invite reaches the viewer, who takes the seat it offers; the host takes them off it from their seat's card.
        idleUntil { viewer.uiState.value.seatInvite != null }
        // The host's screen reads the room back after the invite; the seat is taken once that read is in.
        val readBack = System.currentTimeMillis() + 1_000
        idleUntil { System.currentTimeMillis() > readBack }
        val seat = viewer.uiState.value.seats.single { it.seatIndex == viewer.uiState.value.seatInvite!!.seatIndex }
        runBlocking { SeatRequestCall(seat, viewer.uiState.value, viewer)(viewer.viewModelScope) }
        idleUntil { server.rooms.getValue(roomId).detail.seats.any { it.userId == viewerId } }
        // The seat (SeatGridContent2) shows its sitter's initial in place of its number; the viewer's is the last seated.
        val number = "${seat.seatIndex + 1}"
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(number)).fetchSemanticsNodes().isEmpty() }
        compose.onAllNodesWithText(name.take(1)).onLast().performClick()
        // The seat is muted from its card (SeatMuteToggle kind 1, SeatMuteCall); the card again, from the viewers, takes the sitter off.
        compose.onNodeWithText("🔇 Koltuğu sustur").performClick()
        idleUntil { server.rooms.getValue(roomId).detail.seats.any { it.userId == viewerId && it.isMuted } }
        compose.onNodeWithText("Oda araçları").performClick()
        compose.onNodeWithText("Kullanıcılar").performClick()
        compose.waitForText(name)
        compose.onNodeWithText(name).performClick()
        compose.onNodeWithText("Koltuktan indir").performClick()
        idleUntil { server.rooms.getValue(roomId).detail.seats.none { it.userId == viewerId } }
        assertTrue(server.rooms.getValue(roomId).detail.seats.none { it.userId == viewerId })
    }

    @Test
    fun theHostSendsAnEmojiThatAViewerInTheRoomSees() {
        val roomId = hostScreen("Emoji odası")
        val (_, _, viewer) = connectedViewer(roomId, "room-screen-emoji-viewer")
        compose.onNodeWithText("😀").performClick()
        compose.waitForText("😍")
        compose.onNodeWithText("😍").performClick()
        idleUntil { viewer.uiState.value.incomingEmoji?.emoji == "😍" }
        assertEquals(server.rooms.getValue(roomId).detail.ownerUserId, viewer.uiState.value.incomingEmoji!!.userId)
    }

    @Test
    fun aSeatedHostsEmojiSheetSendsAnEmojiThatAViewerSees() {
        val roomId = hostScreen("Koltuk emojisi", "room-screen-seat-emoji")
        val (_, _, viewer) = connectedViewer(roomId, "room-screen-seat-emoji-viewer")
        idleUntil { host.uiState.value.connected }
        val seat = host.uiState.value.seats.first { it.userId == null && it.seatIndex > 0 }
        runBlocking { SeatRequestCall(seat, host.uiState.value, host)(host.viewModelScope) }
        compose.idleUntil { host.uiState.value.mySeat != null }
        // Seated, the input bar's 😀 opens the first commit's EmojiSettingsSheet; a pick shows over my seat for the room.
        compose.onNodeWithText("😀").performClick()
        compose.waitForText("Dokunduğun emoji")
        compose.onNodeWithText("😍").performClick()
        idleUntil { viewer.uiState.value.incomingEmoji?.emoji == "😍" }
        assertEquals(server.rooms.getValue(roomId).detail.ownerUserId, viewer.uiState.value.incomingEmoji!!.userId)
    }

    @Test
    fun theInviteeRejectsTheSeatInviteThenTakesTheSeat() {
        val hostApp = AppState(app)
        hostApp.signInAsGuest("room-screen-inviter")
        val room = runBlocking { hostApp.api.createRoom(CreateRoomBody("Ret odası")).also { hostApp.api.goLive(it.id) } }
        val viewerId = state.signInAsGuest("room-screen-rejecter").user.id
        compose.setContent { RoomContent(state, room.id, AppNavigator(rememberNavController())) }
        compose.waitForText("Ret odası")
        idleUntil { viewerId in server.roomSocket.viewerIds(room.id) }
        runBlocking { seatInviteJob(RoomViewModel(hostApp, room.id), viewerId) }
        compose.waitForText("Reddet")
        compose.onNodeWithText("Reddet").performClick()
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Reddet")).fetchSemanticsNodes().isEmpty() }
        // Invited again, the viewer takes a seat from the first commit's invite (RocketContentLambda 21/20) with the
        // microphone granted; the offered seat taken meanwhile by the host, the first free one (ActionRunner2 kind 10).
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val host = RoomViewModel(hostApp, room.id).also { idleUntil { it.uiState.value.connected } }
        runBlocking { seatInviteJob(host, viewerId) }
        compose.waitForText("seni mikrofona davet ediyor")
        runBlocking { SeatRequestCall(host.uiState.value.seats.single { it.seatIndex == 1 }, host.uiState.value, host)(host.viewModelScope) }
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("2")).fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Otur").performClick()
        idleUntil { server.rooms.getValue(room.id).detail.seats.any { it.userId == viewerId && it.seatIndex == 2 } }
    }

    @Test
    fun theHostFollowsAViewerFromTheViewerMenu() {
        val roomId = hostScreen("Takip odası")
        val (viewerApp, viewerId, viewer) = connectedViewer(roomId, "room-screen-followed")
        val name = viewerApp.profileState.value!!.displayName
        compose.onNodeWithText("Oda araçları").performClick()
        compose.onNodeWithText("Kullanıcılar").performClick()
        compose.waitForText(name)
        compose.onNodeWithText(name).performTouchInput { longClick() }
        compose.onNodeWithText("Takip et").performClick()
        idleUntil { server.follows(state.profileState.value!!.id, viewerId) }
        compose.waitForText("Takibi bırak")
    }

    @Test
    fun aLongPressOnTheSecondOfTwoViewersWithOneNameOpensTheMenuOfThatViewer() {
        val roomId = hostScreen("İkizler odası")
        val (_, firstId, _) = connectedViewer(roomId, "room-screen-twin-1")
        val (_, secondId, _) = connectedViewer(roomId, "room-screen-twin-2")
        synchronized(server) { for (id in listOf(firstId, secondId)) server.accounts.getValue(id).apply { me = me.copy(displayName = "İkiz") } }
        compose.onNodeWithText("Oda araçları").performClick()
        compose.onNodeWithText("Kullanıcılar").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("İkiz").fetchSemanticsNodes().size == 2 }
        compose.onAllNodesWithText("İkiz")[1].performTouchInput { longClick() }
        compose.onNodeWithText("Takip et").performClick()
        idleUntil { server.follows(state.profileState.value!!.id, secondId) }
        assertTrue(server.follows(state.profileState.value!!.id, secondId))
        assertTrue(!server.follows(state.profileState.value!!.id, firstId))
    }

    @Test
    @Config(qualifiers = "h800dp")
    fun aYoutubeLinkSharedIntoTheAppGoesIntoTheHostsVideoRoom() {
        state.signInAsGuest("room-screen-share-host")
        val room = runBlocking { state.api.createRoom(CreateRoomBody("Paylaşım")).also { state.api.goLive(it.id); state.api.startVideoMode(it.id, VideoModeBody(seatCount = 4)) } }
        IntentRouter.route(Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "izle https://youtu.be/dQw4w9WgXcQ"))
        compose.setContent { RoomContent(state, room.id, AppNavigator(rememberNavController())) }
        compose.waitForText("✓")
        compose.onNodeWithText("✓").performClick()
        idleUntil { server.roomVideos[room.id]?.video != null }
        assertEquals("dQw4w9WgXcQ", server.roomVideos[room.id]?.video?.videoId)
    }

    @Test
    fun theHostSeesTheBroadcastLostWhenTheHeartbeatFindsTheSessionGone() {
        val roomId = hostScreen("Kopan oda")
        compose.waitUntil(10_000) { host.agoraController.stateFlow.value is PlayingState }
        val room = server.rooms.getValue(roomId)
        room.detail = room.detail.copy(status = "offline")
        // The host's heartbeat (HeartbeatLoop) goes out every 15 s; the server says the session is not alive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16))
        compose.waitForText("Yayın bağlantısı koptu")
        // The room's voice goes while the message shows; live again, "Yeniden bağlan" joins it again and the message goes.
        compose.waitUntil(10_000) { host.agoraController.stateFlow.value !is PlayingState }
        synchronized(server) { room.detail = room.detail.copy(status = "live") }
        compose.onNodeWithText("Yeniden bağlan").performClick()
        idleUntil { host.agoraController.stateFlow.value is PlayingState }
        assertTrue(host.agoraController.stateFlow.value is PlayingState)
        compose.onAllNodesWithText("Yayın bağlantısı koptu").assertCountEquals(0)
    }

    /** Another app signed in as [device], in room [roomId] through its own view model once connected: app, user id, model. */
    private fun connectedViewer(roomId: Long, device: String): Triple<AppState, Long, RoomViewModel> {
        val viewerApp = AppState(app)
        val viewerId = viewerApp.signInAsGuest(device).user.id
        val viewer = RoomViewModel(viewerApp, roomId)
        idleUntil { viewer.uiState.value.connected }
        return Triple(viewerApp, viewerId, viewer)
    }

    /** The room view model of [hostScreen]'s screen. */
    private lateinit var host: RoomViewModel

    /** A live room of the host signed in as [device], on the host's room screen ([host] its view model): the room's id. */
    private fun hostScreen(title: String, device: String = "room-screen-host"): Long {
        val me = state.signInAsGuest(device).user
        val room = runBlocking { state.api.createRoom(CreateRoomBody(title)).also { state.api.goLive(it.id) } }
        compose.setContent {
            host = viewModel(key = "room-${room.id}") { RoomViewModel(state, room.id) }
            RoomContent(state, room.id, AppNavigator(rememberNavController()))
        }
        compose.waitForText(title)
        // The host's screen hears the room's events once its socket is in the room's channel.
        idleUntil { me.id in server.roomSocket.viewerIds(room.id) }
        return room.id
    }

    @Test
    @Config(qualifiers = "h800dp") // the open PK panel with the seats, chat and rows below
    fun theHostOpensPkAtATeamSizeAndStartsAMatchThatKeepsItOpen() {
        val roomId = hostScreen("PK odası")
        compose.onNodeWithText("Oda araçları").performClick()
        compose.onNodeWithText("PK Modu").performClick()
        compose.onNodeWithText("4v4").performClick()
        compose.onNodeWithText("2dk").performScrollTo().performClick()
        // The match is drawn in the arena, which draws every frame: from the start on the clock is held and stepped.
        val start = compose.onNodeWithText("4v4 maçı başlat").performScrollTo()
        compose.mainClock.autoAdvance = false
        start.performSemanticsAction(SemanticsActions.OnClick)
        compose.frameUntil { compose.onAllNodes(hasText("Maç sürüyor", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Şu an 4v4 PK açık.").assertExists()
        compose.onNodeWithText("PK'yı kapat").assertDoesNotExist()
        val match = server.pkMatches.getValue(roomId)
        assertEquals(120_000L, match.endsAt - match.countdownEndsAt)
        // Ended early, the match is gone and PK can be closed again.
        compose.onNodeWithText("Maçı bitir").performSemanticsAction(SemanticsActions.OnClick)
        compose.frameUntil { compose.onAllNodes(hasText("PK'yı kapat")).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(roomId !in server.pkMatches)
        // A second match starts from the panel after the first has ended, and at its end (roompk.ended) shows its result
        // over the arena: no gift, a draw (WinnerBanner). The looper runs the answers while the clock is held.
        compose.onNodeWithText("4v4 maçı başlat").performSemanticsAction(SemanticsActions.OnClick)
        compose.frameUntil { shadowOf(android.os.Looper.getMainLooper()).idle(); host.countdownState.value?.matchId.let { it != null && it == server.pkMatches[roomId]?.matchId } }
        server.pkMatches.computeIfPresent(roomId) { _, match -> match.copy(endsAt = System.currentTimeMillis()) }
        compose.frameUntil { shadowOf(android.os.Looper.getMainLooper()).idle(); compose.onAllNodes(hasText("BERABERE!")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aVideoThatStartsPlayingStopsTheRoomsMusic() {
        val roomId = hostScreen("Video odası", "room-video-host")
        host.uiState.update { it.copy(muzikParcaId = "şarkı") }
        runBlocking { state.api.setVideo(roomId, VideoUrlBody("https://youtu.be/dQw4w9WgXcQ")); state.api.controlVideo(roomId, VideoControlBody("play")) }
        // The room's video is read again (as a room video event asks), and the playing video stops the music.
        host.requestSync()
        compose.idleUntil { host.uiState.value.muzikParcaId == null }
        assertEquals(null, host.uiState.value.muzikParcaId)
    }

    @Test
    fun theHostsNextModeEndsTheOneInForceAndATapEndsIt() {
        val roomId = hostScreen("Mod odası")
        compose.onNodeWithText("Oda araçları").performClick()
        compose.onNodeWithText("Etkinlik Modu").performClick()
        compose.waitForText("Etkinlik açık")
        assertEquals(180, server.rooms.getValue(roomId).detail.event!!.roundSeconds)
        // The room shows the event's round (showRoomEventBanner) while it is in event mode.
        compose.waitForText("Etkinlik · tur 180 sn")
        compose.onNodeWithText("Tarzika Modu").performClick()
        compose.waitForText("Tarzika açık")
        compose.onNodeWithText("Etkinlik · tur 180 sn").assertDoesNotExist()
        compose.onNodeWithText("Etkinlik Modu").assertExists()
        compose.onNodeWithText("Tarzika açık").performClick()
        // The mode ends once confirmed in its dialog (the first commit's SocialButtonContent pair).
        compose.waitForText("Tarzika modunu kapat")
        compose.onNodeWithText("Tarzika modunu kapat").performClick()
        compose.waitForText("Tarzika Modu")
        assertEquals("normal", server.rooms.getValue(roomId).detail.mode)
    }

    @Test
    fun theHostAddsSongsPickedFromThePhonesMusic() {
        // The phone's one song, as MediaStore lists it and as its file reads.
        Robolectric.setupContentProvider(PhoneSongs::class.java, MediaStore.AUTHORITY)
        shadowOf(app.contentResolver).registerInputStream(PhoneSongs.song, ByteArrayInputStream(ByteArray(64) { it.toByte() }))
        shadowOf(app).grantPermissions(audioReadPermission)
        state.signInAsGuest("room-screen-host")
        val room = runBlocking { state.api.createRoom(CreateRoomBody("Şarkı odası")).also { state.api.goLive(it.id) } }
        compose.setContent { RoomContent(state, room.id, AppNavigator(rememberNavController())) }
        compose.waitForText("Müzik")
        compose.onNodeWithText("Müzik").performClick()
        compose.onNodeWithText("🎵 Müziklerimden şarkı ekle (10'a kadar)").performScrollTo().performClick()
        compose.waitForText("Gece Yarısı") // the phone's music picker, "🎵 Müziklerim"
        compose.onNodeWithText("Gece Yarısı").performClick()
        compose.onNodeWithText("Ekle (1)").performClick()
        compose.waitForText("🎵 1 şarkı listene eklendi")
        compose.onNodeWithText("gece.mp3").assertExists()
    }

    @Test
    fun aHostWhosePhoneShowsNoSongsPicksThemFromFiles() {
        val song = File(app.cacheDir, "song").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        var asked: Any? = null
        val picker = object : ActivityResultRegistryOwner {
            override val activityResultRegistry = object : ActivityResultRegistry() {
                override fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I, options: ActivityOptionsCompat?) {
                    asked = input
                    dispatchResult(requestCode, listOf(Uri.fromFile(song)))
                }
            }
        }
        shadowOf(app).grantPermissions(audioReadPermission)
        state.signInAsGuest("room-screen-host")
        val room = runBlocking { state.api.createRoom(CreateRoomBody("Dosya odası")).also { state.api.goLive(it.id) } }
        compose.setContent {
            CompositionLocalProvider(LocalActivityResultRegistryOwner provides picker) { RoomContent(state, room.id, AppNavigator(rememberNavController())) }
        }
        compose.waitForText("Müzik")
        compose.onNodeWithText("Müzik").performClick()
        compose.onNodeWithText("🎵 Müziklerimden şarkı ekle (10'a kadar)").performScrollTo().performClick()
        compose.waitForText("Telefonda şarkı bulunamadı")
        compose.onNodeWithText("Dosyalardan seç").performClick()
        compose.waitForText("🎵 1 şarkı listene eklendi")
        assertEquals("audio/*", asked)
        compose.onNodeWithText("Parça").assertExists()
    }

    /** MediaStore's answer on this phone: one song, "Gece Yarısı" (gece.mp3); any projection, any uri. */
    class PhoneSongs : ContentProvider() {
        companion object { val song: Uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 7) }
        private val row = mapOf(MediaStore.Audio.Media._ID to 7L, MediaStore.Audio.Media.TITLE to "Gece Yarısı",
            MediaStore.Audio.Media.ARTIST to "Sanatçı", MediaStore.Audio.Media.DURATION to 1000L, OpenableColumns.DISPLAY_NAME to "gece.mp3")
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor {
            val columns = projection ?: arrayOf(OpenableColumns.DISPLAY_NAME)
            return MatrixCursor(columns).apply { addRow(columns.map { row[it] }) }
        }
        override fun getType(uri: Uri) = "audio/mpeg"
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    @Config(qualifiers = "h800dp") // the input bar below the chat
    fun aViewerTakesAFreeSeatOnTheScreenOnceTheMicrophoneIsGranted() {
        state.signInAsGuest("room-screen-host")
        val room = runBlocking { state.api.createRoom(CreateRoomBody("Koltuk odası")).also { state.api.goLive(it.id) } }
        val viewer = state.signInAsGuest("room-screen-viewer").user
        val asked = mutableListOf<Any?>()
        val system = object : ActivityResultRegistryOwner {
            override val activityResultRegistry = object : ActivityResultRegistry() {
                override fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I, options: ActivityOptionsCompat?) {
                    asked += input
                    dispatchResult(requestCode, true)
                }
            }
        }
        compose.setContent {
            CompositionLocalProvider(LocalActivityResultRegistryOwner provides system) { RoomContent(state, room.id, AppNavigator(rememberNavController())) }
        }
        compose.waitForText("Koltuk odası")
        // The viewer's screen hears its seat taken once its socket is in the room's channel.
        idleUntil { viewer.id in server.roomSocket.viewerIds(room.id) }
        compose.onNodeWithText("3").performClick()
        compose.waitUntil(10_000) { asked.isNotEmpty() }
        assertEquals(android.Manifest.permission.RECORD_AUDIO, asked.first())
        // Taken, the seat shows its sitter's initial in place of its number (SeatGridContent2's seatItem).
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("3")).fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText(viewer.displayName.take(1)).assertExists()
        // Seated, my voice goes out through the voice service: its notification is asked for, once (requestCallPermissions).
        compose.waitUntil(10_000) { asked.size == 2 }
        assertEquals(android.Manifest.permission.POST_NOTIFICATIONS, asked[1])
        // Seated, the bar is the first commit's inputBar: my mic, closed while I sat on no seat, opens with its 🔇 and its 🎤
        // closes it again for the room too (RoomActionAdapter kind 4, toggleMic: my seat shows it).
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("🔇") or hasText("🎤")).fetchSemanticsNodes().isNotEmpty() }
        if (compose.onAllNodes(hasText("🔇")).fetchSemanticsNodes().isNotEmpty()) compose.onNodeWithText("🔇").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForText("🎤")
        compose.onNodeWithText("🎤").performSemanticsAction(SemanticsActions.OnClick)
        idleUntil { server.rooms.getValue(room.id).detail.seats.any { it.userId == viewer.id && it.selfMuted } }
    }

    @Test
    @Config(qualifiers = "h800dp") // the chat's rows below the seats
    @LazyApplication(LazyApplication.LazyLoad.ON) // the app, whose own AppState the link asks through, made once the server runs
    fun aViewersEnglishChatLineIsTranslatedThroughItsLink() {
        val roomId = hostScreen("Çeviri odası")
        val (_, _, viewer) = connectedViewer(roomId, "room-screen-translate-viewer")
        runBlocking { viewer.sendChatMessageJob("hello thanks") }
        (app as PelvaLinApp).container.signInAsGuest("room-screen-translate-reader")
        compose.waitForText("🌐 Çevir")
        // The line's "🌐 Çevir" (TranslationAnnotator's link) asks the server and shows the translation under the line.
        compose.onAllNodes(hasText("hello thanks", substring = true)).onLast().performFirstLinkClick()
        // The request runs in the line's own composition scope, which goes on while compose idles.
        compose.idleUntil { compose.onAllNodes(hasText("🌐 merhaba teşekkürler", substring = true)).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aViewerSendsTheHostAGiftFromTheGiftRow() {
        server.roomCore.gifts += GiftDto(id = 1, code = "gul", nameTr = "Gül", priceDiamond = 10, fullScreen = true)
        val host = state.signInAsGuest("room-screen-host").user
        val room = runBlocking { state.api.createRoom(CreateRoomBody("Hediye odası")).also { state.api.goLive(it.id) } }
        val viewerId = state.signInAsGuest("room-screen-viewer").user.id
        server.accounts.getValue(viewerId).apply { me = me.copy(wallet = WalletDto(diamond = 100)) }
        compose.setContent { RoomContent(state, room.id, AppNavigator(rememberNavController())) }
        compose.waitForText("🎁 Gül 10")
        idleUntil { state.balance.value == 100L } // the entry's wallet read, which the gift row's balance check reads
        compose.onNodeWithText("🎁 Gül 10").performClick()
        compose.waitForText("→ ${host.displayName}: Gül x1")
        // A full-screen gift also shows under the header (RoomHeaderAnimation).
        compose.waitForText("${host.displayName} için Gül")
        // The socket's gift line can come before the send's answer, which sets the shown balance.
        idleUntil { state.balance.value == 90L }
        assertEquals(90L, state.balance.value)
    }

    @Test
    fun aGiftToASeatedHostFliesToTheHostsSeat() {
        server.roomCore.gifts += GiftDto(id = 1, code = "gul", nameTr = "Gül", priceDiamond = 10)
        val roomId = hostScreen("Uçuş odası", "room-screen-flight-host")
        val hostId = server.rooms.getValue(roomId).detail.ownerUserId
        idleUntil { host.uiState.value.connected }
        val seat = host.uiState.value.seats.first { it.userId == null && it.seatIndex > 0 }
        runBlocking { SeatRequestCall(seat, host.uiState.value, host)(host.viewModelScope) }
        compose.idleUntil { host.uiState.value.mySeat != null }
        // Seated, the host's seat tells the room's gift flights where it is.
        compose.idleUntil { host.seatTargets.findVisible(hostId) != null }
        // Another user sends the host three roses: they fly to the host's seat (SeatGrid, with their count), then
        // leave the room's flights; the clock is held so that the 2-s flight is seen frame by frame.
        val sender = AppState(app)
        val senderId = sender.signInAsGuest("room-screen-flight-sender").user.id
        server.accounts.getValue(senderId).apply { me = me.copy(wallet = WalletDto(diamond = 100)) }
        compose.mainClock.autoAdvance = false
        runBlocking { sender.api.sendGift(SendGiftBody(host.uiState.value.sessionId!!, 1, 3, hostId, "flight-1")) }
        compose.frameUntil(10_000) { compose.onAllNodesWithText("3x").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(hostId, host.giftQueue.value.single().receiverId)
        compose.mainClock.autoAdvance = true
        compose.idleUntil { host.giftQueue.value.isEmpty() }
        compose.onAllNodesWithText("3x").assertCountEquals(0)
    }

    @Test
    @Config(qualifiers = "h800dp") // the open PK panel with the seats, chat and rows below
    fun theHostInvitesAnotherRoomsHostToPkAndWithdrawsTheInviteAndTheNoticesGoByThemselves() {
        val other = state.signInAsGuest("room-screen-other").user
        runBlocking { state.api.goLive(state.api.createRoom(CreateRoomBody("Karşı oda")).id) }
        hostScreen("Davet odası")
        compose.onNodeWithText("Oda araçları").performClick()
        compose.onNodeWithText("PK Modu").performClick()
        compose.onNodeWithText("PK daveti").performClick()
        compose.waitForText("⚔️ ${other.displayName}")
        compose.onNodeWithText("⚔️ ${other.displayName}").performClick()
        compose.waitForText("${other.displayName} PK'ya davet edildi")
        val battle = server.pkBattles.values.single()
        assertEquals(other.id, battle.invitee.userId)
        compose.onNodeWithText("PK daveti · ${other.displayName} ✕").performClick()
        compose.waitForText("PK daveti iptal edildi")
        assertEquals("cancelled", server.pkBattles.getValue(battle.id).status)
        compose.onNodeWithText("PK daveti").assertExists()
        // Each notice goes by itself: the room's error after 3.5 s, its message after 12 s (ResetStateAfter*Coroutine).
        compose.mainClock.advanceTimeBy(3_600)
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("PK daveti iptal edildi")).fetchSemanticsNodes().isEmpty() }
        compose.mainClock.advanceTimeBy(12_000)
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("${other.displayName} PK'ya davet edildi")).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    @Config(qualifiers = "h800dp") // the chat's rows below the seats, each line in its bubble
    fun theHostWritesToTheRoomFromTheChatLine() {
        hostScreen("Yazı odası")
        compose.onNode(hasSetTextAction()).performTextInput("  iyi akşamlar  ")
        compose.onNodeWithText("Gönder").performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("iyi akşamlar", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        // More lines than the list holds: it follows the newest (ProcessListCoroutine).
        for (n in 1..30) {
            compose.onNode(hasSetTextAction()).performTextInput("satır $n")
            compose.onNodeWithText("Gönder").performClick()
        }
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("satır 30", substring = true)).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    @Config(qualifiers = "h800dp") // the input bar below the chat
    fun theSeatedBarsChatButtonCountsOthersLinesWhileTheChatIsFoldedAndOpensIt() {
        val roomId = hostScreen("Okunmamış odası")
        runBlocking { state.socket.emitWithAck("seat.request", JSONObject().put("roomId", roomId).put("seatIndex", 0), 10_000L) }
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("🔇") or hasText("🎤")).fetchSemanticsNodes().isNotEmpty() }
        // The bar's ✕ folds the chat list; a viewer's line meanwhile counts on 💬 and stays hidden until 💬 opens the list.
        compose.onNodeWithText("✕").performSemanticsAction(SemanticsActions.OnClick)
        val (_, _, viewer) = connectedViewer(roomId, "room-screen-unread-viewer")
        runBlocking { viewer.sendChatMessageJob("kapalıyken yazdım") }
        compose.waitForText("💬 1")
        compose.onAllNodes(hasText("kapalıyken yazdım", substring = true)).assertCountEquals(0)
        compose.onNodeWithText("💬 1").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForText("kapalıyken yazdım")
        compose.onNodeWithText("💬").assertExists()
        // The bar's "Mesaj yaz…" opens the line (IdleCheckAction: I am visible), which writes to the room.
        compose.onNodeWithText("Mesaj yaz…").performClick()
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("koltuktan yazdım")
        compose.onAllNodesWithText("Gönder").onLast().performClick()
        compose.waitForText("koltuktan yazdım")
    }

    @Test
    @Config(qualifiers = "h800dp") // the castle panel below the seats
    fun inTarzikaModeTheHostSignsInToTheCastleGameAndSeesItsSignedInSide() {
        state.signInAsGuest("room-screen-host")
        val room = runBlocking { state.api.createRoom(CreateRoomBody("Kale odası")).also { state.api.goLive(it.id); state.api.startTarzikaMode(it.id, TarzikaModeBody(6)) } }
        compose.setContent { RoomContent(state, room.id, AppNavigator(rememberNavController())) }
        // The castle game's sign-in (app.auth.CastleModePanel): its "Giriş yap" runs the first commit's loginTask; the
        // SessionHelper stand-in refuses an empty password, whose error stays on the panel, and signs the e-mail in once
        // there is one: the panel then shows the game's name and its map (MapScreen, MapMarkerDrawer) in place of the form,
        // and its sign-out (ActionRunner2 kind 0) brings the form back.
        compose.waitForText("🏰 Tarzika modu")
        compose.onNode(hasSetTextAction() and hasText("E-posta")).performTextInput("kale@ornek.com")
        compose.onNodeWithText("Giriş yap").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForText("E-posta ya da şifre hatalı")
        compose.onNode(hasSetTextAction() and hasText("Şifre")).performTextInput("gizli123")
        compose.onNodeWithText("Giriş yap").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Giriş yap").fetchSemanticsNodes().isEmpty() }
        compose.onAllNodesWithText("kale@ornek.com").assertCountEquals(1)
        compose.onNodeWithText("Çıkış yap").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForText("Giriş yap")
    }

    @Test
    fun theHostSetsTheSongsVolumeFromTheMusicControls() {
        hostScreen("Ses odası")
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Müzik")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Müzik").performClick()
        compose.waitForText("Odaya giden şarkı sesi")
        // The song row's slider (RoomControlsContent's VolumeRow, RoomValueAdapter kind 3) sets the room's music volume.
        compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))[0].performSemanticsAction(SemanticsActions.SetProgress) { it(40f) }
        compose.waitForText("40")
        assertEquals(40, host.uiState.value.muzikSesi)
    }

    @Test
    fun anotherUsersFollowCountsOnTheRoomsHeaderOfAViewerInIt() {
        state.signInAsGuest("room-screen-host")
        val room = runBlocking { state.api.createRoom(CreateRoomBody("Sayaç odası")).also { state.api.goLive(it.id) } }
        val me = state.signInAsGuest("room-screen-viewer").user
        compose.setContent { RoomContent(state, room.id, AppNavigator(rememberNavController())) }
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Takip et · 0")).fetchSemanticsNodes().isNotEmpty() }
        idleUntil { me.id in server.roomSocket.viewerIds(room.id) }
        // Another user follows the room: the stand-in tells the room (room.updated), whose detail read shows the count.
        val other = AppState(app).apply { signInAsGuest("room-screen-other-follower") }
        runBlocking { other.api.followRoom(room.id) }
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Takip et · 1")).fetchSemanticsNodes().isNotEmpty() }
    }
}
