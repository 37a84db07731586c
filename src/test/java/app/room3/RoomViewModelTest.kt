package app.room3

import com.pelvalin.app.ServerTest
import com.pelvalin.app.idleUntil
import com.pelvalin.app.signInAsGuest
import android.app.Application
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.pelvalin.app.AppState
import androidx.compose.runtime.mutableStateOf
import app.family.LoadMyBagsJob
import com.pelvalin.app.data.net.BaglarimDto
import com.pelvalin.app.data.net.CreateRoomBody
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.GiftDto
import com.pelvalin.app.data.net.ModeratorPowers
import com.pelvalin.app.data.net.SendGiftBody
import com.pelvalin.app.data.net.PkModeBody
import com.pelvalin.app.data.net.PkInviteBody
import com.pelvalin.app.data.net.StartPkMatchBody
import com.pelvalin.app.data.net.UpdateRoomBody
import com.pelvalin.app.data.net.WalletDto
import android.os.Looper
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import app.overlay.SessionCallback
import stubs.server.roomSocket
import app.overlay.PlayingState
import app.arena.CountdownState
import stubs.server.roomCore
import stubs.server.pkMatches
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.SequenceInputStream

/** The voice room through RoomViewModel as the screen's view-model initializer builds it, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomViewModelTest : ServerTest() {
    private var screens = 0

    /** Signs a guest in on this device's AppState and returns the user's id. */
    private fun signIn(device: String): Long {
        return state.signInAsGuest(device).user.id
    }

    /** A live room of a new host, who stays signed in. */
    private fun liveRoom(): Long = runBlocking {
        signIn("host-device")
        val room = state.api.createRoom(CreateRoomBody("Akşam sohbeti"))
        state.api.goLive(room.id)
        room.id
    }

    /** A room screen's view model, as `viewModel { RoomViewModel(appState, id) }` makes it; loaded. */
    private fun enter(roomId: Long, app: AppState = state): RoomViewModel {
        val factory = viewModelFactory { initializer { RoomViewModel(app, roomId) } }
        val viewModel = ViewModelProvider(store, factory)["room-$roomId-${++screens}", RoomViewModel::class.java]
        idleUntil { !viewModel.uiState.value.loading }
        return viewModel
    }

    @Test
    fun enteringLoadsTheLiveRoomAndRefreshFollowsTheServer() {
        val roomId = liveRoom()
        val viewerId = signIn("viewer-device")
        val viewer = enter(roomId)

        val entered = viewer.uiState.value
        assertEquals("live", entered.room!!.status)
        assertEquals(viewerId, entered.myId)
        assertFalse(entered.isHost)
        assertNotNull(entered.sessionId)
        // The entry's chat: the viewer's welcome line, then on a first visit the assistant's line.
        val name = state.profileState.value!!.displayName
        assertEquals(listOf("$name, odamıza hoş geldiniz! Lütfen saygılı ve nazik ol.", "🤖 Nova Asistan: Hoş geldin $name!"),
            entered.chat.map { it.text.substringBefore(" Hediye") })
        assertEquals(1, enter(roomId).uiState.value.chat.size)

        // The host ends the session; a refresh of the viewer's room shows it offline.
        runBlocking {
            signIn("host-device")
            state.api.endSession(entered.sessionId!!)
        }
        viewer.refreshRoom()
        idleUntil { viewer.uiState.value.room?.status == "offline" }
        assertEquals(null, viewer.uiState.value.sessionId)
    }

    @Test
    fun aRoomPutInAModeIsReadAgainEveryThirtySeconds() {
        val roomId = liveRoom()
        val host = enter(roomId)
        // A mode start (StateUpdater) restarts the ticker, which reads the room every 30 s (roomLoopAction).
        host.startMode(StartTarzikaModeJob(host, 6))
        idleUntil { host.uiState.value.room?.mode == "tarzika" }
        assertTheRoomIsReadAgainAfter(roomId, host, 30)
    }

    @Test
    fun aPlatformAdminsViewerListIsReadAgainEveryTenSeconds() {
        val roomId = liveRoom()
        val admin = signedIn("admin-device", admin = true)
        val adminId = admin.profileState.value!!.id
        val vm = enter(roomId, admin)
        idleUntil { vm.uiState.value.viewerList?.items.orEmpty().any { it.userId == adminId } }
        // Diamonds counted on the server with no event: the admin's list shows them once it is read again (AdminRoleWatcher).
        server.roomCore.senders.getOrPut(roomId) { mutableMapOf() }[adminId] = 77L
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        idleUntil { vm.uiState.value.viewerList!!.items.single { it.userId == adminId }.diamondsSent == 77L }
        assertEquals(77L, vm.uiState.value.viewerList!!.items.single { it.userId == adminId }.diamondsSent)
    }

    @Test
    fun withTheAfkKeepAliveOnTheRoomIsReadAgainEveryMinute() {
        val roomId = liveRoom()
        val viewerApp = signedIn("afk-viewer")
        viewerApp.settings.keepAlive.state.value = true
        val viewer = enter(roomId, viewerApp)
        assertTheRoomIsReadAgainAfter(roomId, viewer, 60)
    }

    @Test
    fun theHostGetsTheHeartbeatUntilTheRoomIsLeft() {
        val roomId = liveRoom()
        val host = enter(roomId)
        idleUntil { host.hostJob != null }

        assertTrue(host.uiState.value.isHost)
        assertTrue(host.hostJob!!.isActive)
        // Leaving the screen clears the view model: its loops stop.
        store.clear()
        assertTrue(host.isClosed)
        assertFalse(host.hostJob!!.isActive)
    }

    @Test
    fun aSeatApplicationReachesTheHostsList() {
        val roomId = liveRoom()
        val viewerId = signIn("viewer-device")
        val viewer = enter(roomId)
        runBlocking { ApplySeatRequestJob(viewer, 3)() }
        assertTrue(viewer.uiState.value.myApplication)

        signIn("host-device")
        val host = enter(roomId)
        runBlocking { LoadSeatApplications(host)() }
        val application = host.uiState.value.applications!!.single()
        assertEquals(viewerId, application.userId)
        assertEquals(3, application.seatIndex)

        // Withdrawn, it leaves the list.
        signIn("viewer-device")
        runBlocking { CancelSeatAction(viewer)() }
        signIn("host-device")
        runBlocking { LoadSeatApplications(host)() }
        assertEquals(emptyList<Any>(), host.uiState.value.applications)
    }

    @Test
    fun onlyTheHostLocksTheEmptySeatsAtOnce() {
        val roomId = liveRoom()
        signIn("viewer-device")
        val viewer = enter(roomId)
        viewer.bulkSeats("lock_all")
        idleUntil { viewer.uiState.value.message != null }
        // Refused by the server: the seats stay as they were.
        assertTrue(viewer.uiState.value.seats.none { it.isLocked })

        signIn("host-device")
        val host = enter(roomId)
        host.bulkSeats("lock_all")
        idleUntil { host.uiState.value.message != null }
        assertEquals("🔒 8 boş koltuk kilitlendi", host.uiState.value.message)
        assertTrue(host.uiState.value.seats.all { it.isLocked })
    }

    @Test
    fun giftsSentInTheRoomShowInItsGiftStats() {
        val roomId = liveRoom()
        val hostId = signIn("host-device")
        val rose = GiftDto(id = 1, code = "gul", nameTr = "Gül", priceDiamond = 10)
        server.roomCore.gifts += rose
        val viewerId = signIn("viewer-device")
        server.accounts.getValue(viewerId).apply { me = me.copy(wallet = WalletDto(diamond = 100)) }
        val viewer = enter(roomId)

        val catalogue = runBlocking { LuckyDataLoader(viewer)(viewer.viewModelScope) }
        assertEquals(listOf(rose), catalogue.getOrThrow())
        // The room's gift.sent reaches the sockets in its channel: the viewer's joins it after the room is loaded.
        idleUntil { viewerId in server.roomSocket.viewerIds(roomId) }
        val sent = runBlocking {
            state.api.sendGift(SendGiftBody(viewer.uiState.value.sessionId!!, rose.id, 3, hostId, "send-1"))
        }
        assertEquals(70L, sent.senderBalance)
        // The gift counts to the pair's bond, which the profile menu's bonds dialog lists (LoadMyBagsJob).
        val bonds = mutableStateOf<BaglarimDto?>(null)
        runBlocking { LoadMyBagsJob(state, bonds).run() }
        assertEquals(listOf(hostId to 30), bonds.value!!.items.map { it.userId to it.points })
        // The room's socket brings the gift: its counts show 250 ms on, before the server's stats are read a second later.
        idleUntil { viewer.uiState.value.chat.any { it.kind == MessageKind.Gift } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        idleUntil { viewer.uiState.value.giftStats.isNotEmpty() }
        assertEquals(mapOf(hostId to 3L) to mapOf(hostId to 30L), viewer.uiState.value.let { it.giftStats to it.giftDiamonds })

        runBlocking { LoadRoomGiftStatsLambda(viewer)(viewer.viewModelScope) }
        assertEquals(mapOf(hostId to 3L), viewer.uiState.value.giftStats)
        assertEquals(mapOf(hostId to 30L), viewer.uiState.value.giftDiamonds)

        // The room's top list, read a moment after the gift, names the viewer with what was spent.
        runBlocking { LoadRoomLeaderboard(viewer)() }
        assertEquals(listOf(viewerId to 30L), viewer.uiState.value.top.map { it.userId to it.totalDiamond })
    }

    /** A second user of the app, entered into [roomId] from its own AppState (and so its own room socket). */
    /** The room's title changed on the server shows in [vm] only once its next read, [seconds] on, has come. */
    private fun assertTheRoomIsReadAgainAfter(roomId: Long, vm: RoomViewModel, seconds: Long) {
        runBlocking { state.api.updateRoom(roomId, UpdateRoomBody(title = "Gece sohbeti")) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds - 1))
        assertEquals("Akşam sohbeti", vm.uiState.value.room!!.title)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        idleUntil { vm.uiState.value.room!!.title == "Gece sohbeti" }
        assertEquals("Gece sohbeti", vm.uiState.value.room!!.title)
    }

    private fun viewerIn(roomId: Long): Pair<Long, RoomViewModel> {
        val viewerApp = AppState(app)
        val viewerId = viewerApp.signInAsGuest("viewer-device").user.id
        server.accounts.getValue(viewerId).apply { me = me.copy(wallet = WalletDto(diamond = 100)) }
        val viewer = enter(roomId, viewerApp)
        idleUntil { viewer.uiState.value.connected }
        return viewerId to viewer
    }

    @Test
    fun aChatLineReachesEveryoneInTheRoomThroughItsSocket() {
        val roomId = liveRoom()
        val host = enter(roomId)
        idleUntil { host.uiState.value.connected }
        val (viewerId, viewer) = viewerIn(roomId)
        idleUntil { host.uiState.value.viewers == 2 }
        assertEquals(2, host.uiState.value.viewers)

        runBlocking { viewer.sendChatMessageJob("selam") }
        idleUntil { host.uiState.value.chat.any { it.text == "selam" } }
        val line = host.uiState.value.chat.last()
        assertEquals(viewerId to MessageKind.Chat, line.userId to line.kind)
        idleUntil { viewer.uiState.value.chat.any { it.text == "selam" } }
        assertNull(viewer.uiState.value.error)
    }

    @Test
    fun joiningTheRoomsChannelSetsTheRoomsClockFromItsSocket() {
        val host = enter(liveRoom())
        idleUntil { host.uiState.value.connected }
        // Joined, the room takes the server's time from the socket (bestSlotFinder) onto its clock, which the PK and video read.
        idleUntil { host.serverClock.synced }
        assertTrue(host.serverClock.synced)
    }

    @Test
    fun aTakenSeatReachesTheHost() {
        val roomId = liveRoom()
        val host = enter(roomId)
        idleUntil { host.uiState.value.connected }
        val (viewerId, viewer) = viewerIn(roomId)

        // Seat 0 is the owner's: the viewer is refused there and takes seat 2.
        runBlocking { SeatRequestCall(viewer.uiState.value.seats[0], viewer.uiState.value, viewer)(viewer.viewModelScope) }
        assertEquals("Bu koltuk oda sahibine ait", viewer.uiState.value.error)
        runBlocking { SeatRequestCall(viewer.uiState.value.seats[2], viewer.uiState.value, viewer)(viewer.viewModelScope) }
        idleUntil { host.uiState.value.seats[2].userId == viewerId }
        assertEquals(viewerId, host.uiState.value.seats[2].userId)
    }

    @Test
    fun enteringJoinsTheRoomsVoiceAndASeatPublishes() {
        val roomId = liveRoom()
        val host = enter(roomId)
        // The host joins the room's voice as its publisher, and the voice service runs for the room.
        idleUntil { host.agoraController.stateFlow.value is PlayingState }
        assertTrue(host.agoraController.video)
        val service = shadowOf(app).nextStartedService
        assertEquals("oda:$roomId", service.getStringExtra("hedef"))
        assertEquals("ODA_KOLTUK", service.getStringExtra("kip"))

        // A viewer listens; on a seat the room makes them a publisher.
        val (_, viewer) = viewerIn(roomId)
        idleUntil { viewer.agoraController.stateFlow.value is PlayingState }
        assertEquals("subscriber", viewer.rtcToken()!!.role)
        assertFalse(viewer.agoraController.video)
        runBlocking { SeatRequestCall(viewer.uiState.value.seats[3], viewer.uiState.value, viewer)(viewer.viewModelScope) }
        idleUntil { viewer.agoraController.video }
        assertTrue(viewer.agoraController.engine!!.broadcaster)
    }

    @Test
    fun myMicOnASeatShowsInTheRoomAndLeavingTheSeatClosesIt() {
        val roomId = liveRoom()
        enter(roomId)
        val (viewerId, viewer) = viewerIn(roomId)
        runBlocking { SeatRequestCall(viewer.uiState.value.seats[3], viewer.uiState.value, viewer)(viewer.viewModelScope) }
        idleUntil { viewer.uiState.value.mySeat != null }
        if (viewer.uiState.value.micMuted) viewer.toggleMic()
        // My mic turned off goes to the room (selfMuteAction): my seat shows it, and my voice stops publishing (seatStateCollector2).
        viewer.toggleMic()
        idleUntil { viewer.uiState.value.mySeat?.selfMuted == true && viewer.agoraController.micMuted }
        assertTrue(server.rooms.getValue(roomId).detail.seats[3].selfMuted)
        assertTrue(viewer.agoraController.micMuted)
        viewer.toggleMic()
        idleUntil { viewer.uiState.value.mySeat?.selfMuted == false && !viewer.agoraController.micMuted }
        assertFalse(viewer.agoraController.micMuted)
        // Off the seat (a tap on my own seat) my mic is muted (roomFlowCollector).
        runBlocking { SeatRequestCall(viewer.uiState.value.seats.first { it.userId == viewerId }, viewer.uiState.value, viewer)(viewer.viewModelScope) }
        idleUntil { viewer.uiState.value.micMuted }
        assertTrue(viewer.agoraController.suspended)
    }

    @Test
    fun aVoiceConnectionThatFailsShowsItsReasonInTheRoom() {
        val host = enter(liveRoom())
        idleUntil { host.agoraController.stateFlow.value is PlayingState }
        // The session's failure reaches the room as an edge (SessionCallback, collectRoomFlow).
        host.agoraController.connect("token", "elsewhere", true, "nowhere", null)
        idleUntil { host.uiState.value.error != null }
        assertEquals("Invalid server url: nowhere", host.uiState.value.error)
    }

    @Test
    fun aGiftEffectFromTheVoiceSessionLeavesAfterItsTime() {
        val host = enter(liveRoom())
        // A gift's flight that the voice session hands the room (CallSession.edges, collectRoomFlow) shows for 2.6 s.
        host.agoraController.edges.tryEmit(RoomEdge.FlyBurstMulti("gul", "Gül", "gul.svga", emptyList(), null, null, null, null))
        idleUntil { host.uiState.value.giftEffect != null }
        assertEquals("Gül", host.uiState.value.giftEffect!!.giftName)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertNull(host.uiState.value.giftEffect)
    }

    /** A live 2v2 PK room [title] of the signed-in host whose match runs (its countdown over). */
    private fun runningPkRoom(title: String): Long = runBlocking {
        state.api.createRoom(CreateRoomBody(title)).id.also {
            state.api.goLive(it)
            state.api.startPkMode(it, PkModeBody(2))
            state.api.startPkMatch(it, StartPkMatchBody(300))
        }
    }.also { id -> server.pkMatches.computeIfPresent(id) { _, match -> match.copy(countdownEndsAt = System.currentTimeMillis() - 1) } }

    @Test
    fun aGiftToAPlayerScoresForItsTeamInTheRoomsPkMatch() {
        val hostId = signIn("host-device")
        server.accounts.getValue(hostId).apply { me = me.copy(wallet = WalletDto(diamond = 100)) }
        server.roomCore.gifts += GiftDto(id = 1, code = "gul", nameTr = "Gül", priceDiamond = 10)
        val roomId = runningPkRoom("PK odası")
        val (viewerId, viewer) = viewerIn(roomId)
        idleUntil { viewer.countdownState.value != null }
        // Seat 1 plays for red (seats 1-2 red, 3-4 blue at 2v2); the gift's event carries the match's score.
        runBlocking { SeatRequestCall(viewer.uiState.value.seats[1], viewer.uiState.value, viewer)(viewer.viewModelScope) }
        idleUntil { viewer.uiState.value.mySeat != null }
        runBlocking { state.api.sendGift(SendGiftBody(viewer.uiState.value.sessionId!!, 1, 3, viewerId, "pk-1")) }
        idleUntil { viewer.countdownState.value!!.red == 30L }
        assertEquals(30L to 0L, viewer.countdownState.value!!.let { it.red to it.blue })
    }

    @Test
    fun aSeatedPlayerWhipsOnlyTheOtherTeamAndThenWaits() {
        signIn("host-device")
        val roomId = runningPkRoom("Kırbaç odası")
        // Seat 1 plays for red, seat 3 for blue (2v2).
        val (_, red) = viewerIn(roomId)
        val blueApp = AppState(app)
        blueApp.signInAsGuest("blue-device")
        val blue = enter(roomId, blueApp)
        idleUntil { blue.uiState.value.connected }
        runBlocking { SeatRequestCall(red.uiState.value.seats[1], red.uiState.value, red)(red.viewModelScope) }
        runBlocking { SeatRequestCall(blue.uiState.value.seats[3], blue.uiState.value, blue)(blue.viewModelScope) }
        idleUntil { red.uiState.value.seats.count { it.userId != null && it.seatIndex in 1..4 } == 2 }
        // An empty seat of my own team is no target (the first commit's PkWhipRequest tells why).
        runBlocking { red.pkWhipRequest(2) }
        assertEquals("Yalnızca rakip takıma kırbaç atabilirsin", red.uiState.value.message)
        // The other team's player is whipped; the next whip waits the server's cooldown, a second one is refused.
        runBlocking { red.pkWhipRequest(3) }
        val wait = red.endTimeState.value - android.os.SystemClock.elapsedRealtime()
        assertTrue(wait in 9_000L..10_000L)
        // The room hears it: the whipped seat shows the hit (ClearHitEntryJob).
        val blueId = blue.uiState.value.myId!!
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); blue.giftEventsFlow.value.any { it.userId == blueId } }
        assertEquals(listOf("h:vurus"), blue.giftEventsFlow.value.filter { it.userId == blueId }.map { it.emoji })
        // The arena's banner names the whip, in the whipper's team (announcementQueue).
        idleUntil { blue.announcementQueue.value != null }
        assertTrue(blue.announcementQueue.value!!.text.endsWith(": Kırbaç"))
        assertEquals("red", blue.announcementQueue.value!!.team)
        runBlocking { red.pkWhipRequest(3) }
        assertTrue(red.endTimeState.value - android.os.SystemClock.elapsedRealtime() <= 2_000L)
        // Mud thrown at the blue player reaches the room (roompk.mud): its sound's time is stamped (the first commit's
        // VibrateBannerCoroutine) and its banner replaces the whip's, gone 2.3 s later (ClearExpiredBannerCoroutine).
        runBlocking { red.pkMudThrow(3) }
        idleUntil { blue.mudHitAt[0] > 0L && blue.announcementQueue.value?.text?.endsWith(": Çamur") == true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_400))
        assertNull(blue.announcementQueue.value)
    }

    @Test
    fun theRoomsPkMatchEndsWithItsWinnerAndScore() {
        signIn("host-device")
        val roomId = runningPkRoom("Final odası")
        val (_, viewer) = viewerIn(roomId)
        idleUntil { viewer.countdownState.value != null }
        // The match's time is up with blue ahead: the room hears its end (roompk.ended) with the score.
        server.pkMatches.computeIfPresent(roomId) { _, match -> match.copy(blue = 40, endsAt = System.currentTimeMillis()) }
        idleUntil { viewer.pkEnded.value != null }
        assertEquals(CountdownState.ENDED, viewer.countdownState.value!!.phase)
        assertEquals(Triple("blue", 0L, 40L), viewer.countdownState.value!!.let { Triple(it.winner, it.red, it.blue) })
        // The arena plays that end (PkEffectTimeline.onPkEnded).
        assertEquals(viewer.countdownState.value!!.matchId, viewer.pkEnded.value!!.matchId)
    }

    @Test
    fun aPkBattleOfTwoHostsShowsItsScoreInBothRoomsAndLeavesAfterItsEnd() {
        val inviterId = signIn("host-device")
        val roomA = runBlocking { state.api.createRoom(CreateRoomBody("Kırmızı oda")).id.also { state.api.goLive(it) } }
        val hostA = enter(roomA)
        val otherApp = AppState(app)
        val inviteeId = otherApp.signInAsGuest("other-host-device").user.id
        server.accounts.getValue(inviteeId).apply { me = me.copy(wallet = WalletDto(diamond = 100)) }
        server.roomCore.gifts += GiftDto(id = 1, code = "gul", nameTr = "Gül", priceDiamond = 10)
        val roomB = runBlocking { otherApp.api.createRoom(CreateRoomBody("Mavi oda")).id.also { otherApp.api.goLive(it) } }
        val hostB = enter(roomB, otherApp)
        idleUntil { hostA.uiState.value.connected && hostB.uiState.value.connected }
        // A two-second battle: both rooms show it once it is accepted.
        val battle = runBlocking { state.api.invitePk(PkInviteBody(inviteeId, 2)) }
        runBlocking { otherApp.api.acceptPk(battle.id) }
        idleUntil { hostA.uiState.value.pk?.status == "active" && hostB.uiState.value.pk?.status == "active" }
        // A gift in the inviter's room scores for the inviter's side, in both rooms.
        runBlocking { otherApp.api.sendGift(SendGiftBody(hostA.uiState.value.sessionId!!, 1, 3, null, "battle-1")) }
        idleUntil { listOf(hostA, hostB).all { it.uiState.value.pk?.inviter?.score == 30L } }
        assertEquals(listOf(30L to 0L, 30L to 0L), listOf(hostA, hostB).map { it.uiState.value.pk!!.let { b -> b.inviter.score to b.invitee.score } })
        // Its time up, the inviter has won; the result stays 8 s.
        idleUntil { hostA.uiState.value.pk?.status == "ended" }
        assertEquals(inviterId, hostA.uiState.value.pk!!.winnerId)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9))
        assertNull(hostA.uiState.value.pk)
    }

    @Test
    fun aGiftPickedInTheRoomGoesToItsHostAndShows() {
        val roomId = liveRoom()
        val hostName = runBlocking { state.api.me().displayName }
        server.roomCore.gifts += GiftDto(id = 1, code = "havai_fisek", nameTr = "Gül", priceDiamond = 10)
        server.roomCore.gifts += GiftDto(id = 2, code = "yonca", nameTr = "Yonca", priceDiamond = 5, isLucky = true)
        val host = enter(roomId)
        idleUntil { host.uiState.value.connected }
        val (viewerId, viewer) = viewerIn(roomId)
        // The entry's wallet read (RoomEntryCoroutine) gives the balance that the gift panel checks.
        idleUntil { viewer.appState.balance.value == 100L }
        // The room's gift panel lists the catalogue without lucky gifts; a pick with no target goes to the host.
        val rose = viewer.uiState.value.gifts.single()
        GiftClickHandler(viewer, 0)(rose, 2)
        idleUntil { host.uiState.value.burst != null && viewer.appState.balance.value == 80L }
        assertEquals(Triple(hostName, "Gül", 2), host.uiState.value.burst!!.let { Triple(it.receiverName, it.giftName, it.quantity) })
        assertEquals(viewerId to MessageKind.Gift, host.uiState.value.chat.last().let { it.userId to it.kind })
        assertEquals(80L, viewer.appState.balance.value)
        // Its effect, chosen by the firework's code with no label from the server, shows over the room (giftEffect).
        assertEquals("burst", host.uiState.value.giftEffect?.effect)
        assertFalse(viewer.uiState.value.sending)
        // A second later the room's gift stats are read again: the host's seat counts the gift's diamonds.
        val ownerId = host.uiState.value.room!!.ownerUserId
        assertNull(host.uiState.value.giftDiamonds[ownerId])
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        idleUntil { host.uiState.value.giftDiamonds[ownerId] == 20L }
        assertEquals(20L, host.uiState.value.giftDiamonds[ownerId])

        // Too dear for the balance: nothing is sent, the top-up is offered.
        GiftClickHandler(viewer, 0)(rose, 9)
        assertTrue(viewer.uiState.value.showTopUp)

        // A batch stops where the server finds the diamonds short, and tells how many it reached.
        val hostId = viewer.uiState.value.room!!.ownerUserId
        runBlocking { viewer.sendGiftBatch(listOf(GiftTarget(hostId), GiftTarget(hostId)), viewer.uiState.value.sessionId!!, rose, 0L, 5) }
        assertEquals("Elmasın 1 kişiye yetti." to 30L, viewer.uiState.value.error to viewer.appState.balance.value)
    }

    @Test
    fun aModeratorNamedByTheHostBansAndMutesAndTheHostLiftsTheBan() {
        val roomId = liveRoom()
        val host = enter(roomId)
        val (modId, mod) = viewerIn(roomId)
        val other = signedIn("other-device")
        val otherId = other.profileState.value!!.id
        val otherName = other.profileState.value!!.displayName

        // Not yet a moderator: the ban is refused.
        assertTrue(runBlocking { ApiErrors.executeRequest(BanFromRoom(mod, otherId, otherName, "")) }.isFailure)
        val named = runBlocking { ModeratorToggle(true, host, modId, ModeratorPowers())() }
        assertEquals(listOf(modId), named.items.map { it.userId })

        // The moderator mutes the user, who finds it on entering the room.
        runBlocking { SetRoomMuteLambda(true, mod, otherId)() }
        assertEquals(setOf(otherId), enter(roomId, other).uiState.value.susturulanlar)

        runBlocking { BanFromRoom(mod, otherId, otherName, "Spam")() }
        runBlocking { roomBansLoader(mod) }
        val ban = mod.uiState.value.bans!!.single()
        assertEquals(otherId to "Oda yasağı ($otherName) · Spam", ban.userId to ban.reason)

        runBlocking { host.unbanItem(ban) }
        assertEquals("$otherName yasağı kaldırıldı", host.uiState.value.message)
        runBlocking { roomBansLoader(mod) }
        assertEquals(emptyList<Any>(), mod.uiState.value.bans)
    }

    @Test
    fun theRoomsViewersAndFollowersReachItsHost() {
        val roomId = liveRoom()
        val host = enter(roomId)
        idleUntil { host.uiState.value.connected }
        val (viewerId, viewer) = viewerIn(roomId)

        runBlocking { host.refreshViewers() }
        assertEquals(listOf("host", "audience"), host.uiState.value.viewerList!!.items.map { it.role })
        assertEquals(viewerId, host.uiState.value.viewerList!!.items[1].userId)

        val follow = runBlocking { viewer.toggleRoomFollowJob(false) }
        assertEquals(true to 1, follow.following to follow.followerCount)
        runBlocking { followersUpdateAction(host) }
        assertEquals(listOf(viewerId to true), host.uiState.value.followers.map { it.userId to it.inRoom })
        // Followers already in the room get no invite; a viewer may not send one.
        assertEquals(0, runBlocking { InviteFollowersAction(host, "followers")() }.sent)
        assertTrue(runBlocking { ApiErrors.executeRequest { InviteFollowersAction(viewer, "followers")() } }.isFailure)
    }

    @Test
    fun songsAddedToTheMusicListStayOnTheDeviceUntilRemoved() {
        val roomId = liveRoom()
        val host = enter(roomId)
        val song = File(app.cacheDir, "song").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        val empty = File(app.cacheDir, "empty").apply { writeBytes(ByteArray(0)) }

        runBlocking { AddSongsAction(host, listOf(Uri.fromFile(song) to "Şarkı.FLAC", Uri.fromFile(empty) to "bos"))() }
        assertEquals("🎵 1 şarkı eklendi, 1 tanesi okunamadı", host.uiState.value.toast)
        val track = host.uiState.value.music.single()
        assertTrue(track.trackPath.endsWith(".flac") && File(track.trackPath).length() == 64L)

        // The next room screen finds the list on the device.
        val next = enter(roomId)
        idleUntil { next.uiState.value.music.isNotEmpty() }
        assertEquals(listOf(track), next.uiState.value.music)

        runBlocking { removeRoomTrack(host, track.trackId) }
        assertEquals(emptyList<Any>(), host.uiState.value.music)
        assertFalse(File(track.trackPath).exists())
    }

    @Test
    fun aSongWhoseReadingBreaksOffIsNotAdded() {
        val host = enter(liveRoom())
        val broken = Uri.parse("content://media/broken-song")
        // The picked song's stream gives some bytes, then fails (a card taken out, a grant taken back).
        shadowOf(app.contentResolver).registerInputStream(broken, SequenceInputStream(ByteArrayInputStream(ByteArray(64)), object : InputStream() {
            override fun read(): Int = throw IOException("kesildi")
        }))
        runBlocking { AddSongsAction(host, listOf(broken to "yarım.mp3"))() }
        assertEquals("🎵 Şarkılar eklenemedi (dosya okunamadı)", host.uiState.value.toast)
        assertEquals(emptyList<Any>(), host.uiState.value.music)
    }

    @Test
    fun aSongThatPlaysToItsEndGoesOnToTheNextWhileIHoldASeat() {
        val roomId = liveRoom()
        val host = enter(roomId)
        idleUntil { host.agoraController.stateFlow.value is PlayingState }
        runBlocking { SeatRequestCall(host.uiState.value.seats[0], host.uiState.value, host)(host.viewModelScope) }
        idleUntil { host.uiState.value.mySeat != null }
        val songs = listOf("bir", "iki").map { File(app.cacheDir, it).apply { writeBytes(ByteArray(64) { b -> b.toByte() }) } }
        runBlocking { AddSongsAction(host, songs.map { Uri.fromFile(it) to "${it.name}.mp3" })() }
        val (first, second) = host.uiState.value.music
        host.playTrack(first)
        // The player's end of the track (its mixer's onCompleted, as the decoding player calls it at the end of the stream)
        // reaches the room through the session's events (RoomStateRefresh), and the next song plays.
        host.agoraController.musicPlayerManager.mixer.onCompleted()
        idleUntil { host.uiState.value.muzikParcaId == second.trackId }
        assertEquals(second.trackId, host.uiState.value.muzikParcaId)
    }

    @Test
    fun speakingOnASeatTellsTheRoomAtMostEveryThirtySeconds() {
        val roomId = liveRoom()
        val host = enter(roomId)
        idleUntil { host.agoraController.stateFlow.value is PlayingState && host.uiState.value.connected }
        val hostId = host.uiState.value.myId!!
        runBlocking { SeatRequestCall(host.uiState.value.seats[0], host.uiState.value, host)(host.viewModelScope) }
        idleUntil { host.uiState.value.mySeat != null }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30))
        // The voice session hands on LiveKit's active speakers (SessionCallback kind 1, 0 for me): the room hears seat.active.
        SessionCallback(host.agoraController, 1)(setOf(0))
        idleUntil { roomId to hostId in server.roomSocket.seatActiveAt }
        val first = server.roomSocket.seatActiveAt.getValue(roomId to hostId)
        // Still speaking within the 30 s: nothing more is sent; past them, the room hears it again.
        SessionCallback(host.agoraController, 1)(setOf(0, 7))
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(300)
        assertEquals(first, server.roomSocket.seatActiveAt.getValue(roomId to hostId))
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30))
        SessionCallback(host.agoraController, 1)(setOf(0, 9))
        idleUntil { server.roomSocket.seatActiveAt.getValue(roomId to hostId) != first }
        assertTrue(server.roomSocket.seatActiveAt.getValue(roomId to hostId) > first)
    }
}
