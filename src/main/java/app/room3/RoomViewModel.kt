package app.room3

import android.net.Uri
import android.os.SystemClock
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.arena.CountdownState
import app.arena.PkMatchState
import app.arena.ServerClockSync
import app.events.ChatClearedItem
import app.events.ChatMessageItem
import app.events.DiceItem
import app.events.GiftSentWrapper
import app.events.PacketDropped
import app.events.PacketGrabbed
import app.events.RocketExploded
import app.events.PkEnded
import app.events.PkScore as PkScoreUpdate
import app.events.PkStarted
import app.events.RoomPkWhipMessage
import app.events.RoomPkMudMessage
import app.arena.PkWhipBanner
import app.arena.VibrateBannerCoroutine
import com.pelvalin.app.data.net.PkWhipParty
import app.events.PacketSettled
import app.events.PouchClaimed
import app.events.PouchRain
import app.events.RoomUpdatedMessage
import app.events.RoomUserJoined
import app.events.RoomUserLeft
import app.events.Reconnected
import app.events.RoomEvent
import app.events.SeatEmojiItem
import app.events.ServerTime
import app.events.SeatInvitedItem
import app.events.SeatsUpdatedItem
import app.events.SessionEndedItem
import app.events.ViewerCountWrapper
import app.events.RocketAnnounced
import app.events.VaultAnnounced
import app.overlay.CallSession
import app.overlay.ConnectingState
import app.overlay.PlayingState
import app.overlay.RTCManager
import app.sound.SoundEffectManager
import app.sound.PkSound
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.EndSessionResponse
import com.pelvalin.app.data.net.PkBlock
import com.pelvalin.app.data.net.GiftDto
import com.pelvalin.app.data.net.GiftSentEvent
import com.pelvalin.app.data.net.resolveEffect
import com.pelvalin.app.data.net.PkBattleDto
import com.pelvalin.app.data.net.PkMatchDto
import com.pelvalin.app.data.net.PouchClaimedEvent
import com.pelvalin.app.data.net.RedPacketDto
import com.pelvalin.app.data.net.RocketStateDto
import com.pelvalin.app.data.net.RoomPkCancelledEvent
import com.pelvalin.app.data.net.RoomPkEndedEvent
import com.pelvalin.app.data.net.RoomBanItem
import com.pelvalin.app.data.net.RoomDetail
import com.pelvalin.app.data.net.RoomVideoDto
import com.pelvalin.app.data.net.RtcTokenDto
import com.pelvalin.app.data.rtc.SesHizmeti
import com.pelvalin.app.data.net.RoomVideoSnapshotDto
import com.pelvalin.app.data.net.SeatDto
import com.pelvalin.app.data.net.VideoControlBody
import com.pelvalin.app.data.net.VideoPreviewDto
import com.pelvalin.app.data.net.VideoUrlBody
import com.pelvalin.app.data.net.RoomViewersResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject
import java.time.Instant
import kotlin.jvm.internal.Ref

/**
 * The voice room's view model: the state of one room ([uiState]) for the room screen, filled and
 * refreshed through [AppState.api]. Built by `ViewModelInitializer` as `RoomViewModel(appState, id)`.
 */
class RoomViewModel(val appContainer: AppState, val roomId: Long) : ViewModel() {

    val appState: AppState get() = appContainer

    val uiState: MutableStateFlow<RoomUiState> = MutableStateFlow(
        RoomUiState(
            loading = true, room = null, sessionId = null, viewers = 0, seats = emptyList(),
            chat = emptyList(), gifts = emptyList(), burst = null, bigGift = null, okeyIkram = null,
            susturulanlar = emptySet(), giftEffect = null, following = false, connected = false,
            ended = null, sending = false, message = null, insufficient = false, rtcMode = null,
            error = null, myId = null, isHost = false, top = emptyList(), pk = null, summary = null,
            moderators = emptyList(), moderatorMax = 0, pkPending = null, liveHosts = null, bans = null,
            viewerList = null, contribution = null, contributionPeriod = "day", packets = emptyList(),
            vaults = emptyList(), serverOffsetMs = 0L, vaultOutcomes = emptyMap(), vaultDismissed = emptySet(),
            vaultBusyId = null, vaultAnnounce = null, openPacket = null, grabResult = null, packetBusy = false,
            sendingPacket = false, packetSent = false, entrance = null, micMuted = false, speakerMuted = false,
            roomFollowing = false, roomFollowers = 0, giftTarget = null, passwordRequired = false,
            unlocking = false, pendingApplications = 0, applications = null, myApplication = false,
            seatInvite = null, savingSettings = false, followers = emptyList(), giftStats = emptyMap(),
            giftDiamonds = emptyMap(), micStats = emptyMap(), personCard = null, personCardLoading = false,
            music = emptyList(), muzikParcaId = null, muzikSesi = 100, mikrofonSesi = 100, staff = false,
            staffBan = false, pkScore = null, modeBusy = false, rankBadge = null, meInvisible = false,
        )
    )

    /** The room's sound effects; VoiceSessionFlow swaps their backend when the setting changes. */
    val holder: SoundEffectManager by lazy {
        SoundEffectManager(RTCManager(appContainer.appContext), appContainer.appContext)
    }

    /** Whether any seat of [state] holds a user. */
    fun hasOccupiedSeats(state: RoomUiState): Boolean = state.seats.any { it.userId != null }

    /** The room's rocket, fetched by FetchRocketState and the rocket poller. */
    val rocketState: MutableStateFlow<RocketStateDto?> = MutableStateFlow(null)

    /**
     * The room's pouch rain (the socket's "pouch.rain", the room's rains read on entry), its times on the local elapsed
     * clock; a pouch of it is claimed by [claimPouchJob], and [CoinsEndNotifier] ends it. [pkHolder] is the same.
     */
    val pkFlow: MutableStateFlow<KeseYagmuru?> = MutableStateFlow(null)
    val pkHolder: MutableStateFlow<KeseYagmuru?> get() = pkFlow

    /** Shows the pouch rain [rainId] until it ends, its pouches [open] already opened, [mine] of them mine. */
    fun startPouchRain(rainId: Long, count: Int, perUserCap: Int, startsAt: String, endsAt: String, serverTime: String,
                       currency: String, open: List<Int> = emptyList(), mine: Int = 0) {
        val now = SystemClock.elapsedRealtime()
        fun millis(t: String) = runCatching { Instant.parse(t).toEpochMilli() }.getOrNull()
        val server = millis(serverTime) ?: System.currentTimeMillis()
        fun local(t: String) = now + ((millis(t) ?: server) - server)
        val rain = KeseYagmuru(rainId, count, perUserCap, local(startsAt), local(endsAt), open.map { it.toLong() }.toSet(),
            mine, 0L, 0L, 0, emptyMap(), currency == "JETON")
        if (pkFlow.value?.rainId == rainId || rain.bitis <= now) return
        pkFlow.value = rain
        viewModelScope.launch { CoinsEndNotifier(rain, now, this@RoomViewModel, rainId).run() }
    }

    /** Someone opened pouch [PouchClaimedEvent.idx] of the rain: it leaves the field, its amount counts for the claimer. */
    fun onPouchClaimed(c: PouchClaimedEvent) = pkFlow.update { r ->
        if (r == null || r.rainId != c.rainId) r else r.copy(acik = r.acik + c.idx.toLong(),
            alanlar = r.alanlar + (c.claimerId.toString() to ((r.alanlar[c.claimerId.toString()] as Long? ?: 0L) + c.amount)),
            names = r.names + (c.claimerId.toString() to c.claimerName))
    }

    /** Set once the room is left; loops check it and stop. */
    @Volatile var isClosed = false
    val closed: Boolean get() = isClosed
    /** Asks RoomVideoPoller for one more read of the room's video while it polls; it clears the flag before each read. */
    var hasScoreboard = false
    /** This room's owner id at the voice service (SesHizmeti), so it stops only what it started. */
    val audioSessionId: Int get() = roomId.toInt()
    /** Set while a mud throw is being sent; MudThrowHandler clears it when the call ends. */
    var isThrowingMud = false
    /** My mud throw at the other team's seat [seatIndex] (app.earn.ActionReference kind 23, which sets [isThrowingMud]). */
    suspend fun pkMudThrow(seatIndex: Int) = MudThrowHandler(seatIndex, this)(viewModelScope)
    /** Last time (elapsedRealtime) a "seat.active" was sent. */
    var lastActionTime = 0L
    /** Viewer-list refresh that asked to reconnect the sockets, consumed by delayedResetAction. */
    var connectSockets = false
    var hostJob: Job? = null
    var tickerJob: Job? = null
    /** Pending local gift-count work, dropped when the server's gift stats arrive. */
    var kickedState: Job? = null
    /** Local gift diamonds and gift counts by receiver, kept until the server's gift stats replace them. */
    val cachedById = HashMap<Long, Long>()
    val amountByFrom = HashMap<Long, Long>()
    private var sequence = 0L

    /** Gifts on their way to a seat, drawn by SeatGrid; each leaves through removeItem. */
    val giftQueue: MutableStateFlow<List<GiftFlight>> = MutableStateFlow(emptyList())
    /** Where each seated user's seat is on the screen, by user id (the seats report theirs through DisposableCallback). */
    val seatTargets = ItemCache()

    /** A gift sent in the room flies to its receiver's seat: its GiftFlight joins giftQueue until removeItem takes it off. */
    fun flyGift(g: GiftSentEvent) {
        val flight = GiftFlight(nextSequence(), g.giftCode, uiState.value.gifts.find { it.id == g.giftId }?.iconUrl?.ifBlank { null }, g.quantity, g.receiverId, 0)
        giftQueue.update { it + flight }
        viewModelScope.launch { removeItem(flight.gecikmeMs, flight) }
    }
    /** The room's PK match (countdown, running, ended); null while the room has none. */
    val countdownState: MutableStateFlow<PkMatchState?> = MutableStateFlow(null)
    // RoomTimerLoop's clocks (elapsed time, 0 while unset): the last match poll, the first overdue tick of a running
    // match, when an ended match's result leaves the room, and the seq of the last match that left.
    var durationMs = 0L
    var elapsedMs = 0L
    var endTimeMs = 0L
    var lastPlayTime = 0L
    /** The PK result on show (emitPkResult), reset when the ended match leaves the room. */
    val chatFlow2 = PkResultFlow()
    /** RoomTimerLoop's run while the room has a match; the loop cancels it once the ended match leaves. */
    var chatJob: Job = Job().apply { complete() }

    /** Sets the room's match ([next] null: none) and starts RoomTimerLoop while there is one. */
    fun forwardPk(next: PkMatchState?) {
        countdownState.value = next
        if (next != null && !chatJob.isActive) chatJob = viewModelScope.launch { RoomTimerLoop(this, this@RoomViewModel).run() }
    }

    /** Ends [match] with [winner] (null: none) and its final score; its result stays on show for 5 s. */
    fun emitPkResult(match: PkMatchState, winner: String?, red: Long, blue: Long) {
        val ended = match.copy(phase = CountdownState.ENDED, winner = winner, red = red, blue = blue)
        chatFlow2.emit(ended)
        endTimeMs = SystemClock.elapsedRealtime() + 5_000L
        forwardPk(ended)
    }
    /** The room's video as last read from the server (video rooms). */
    val videoState: MutableStateFlow<RoomVideoSnapshotDto?> = MutableStateFlow(null)
    /** The same video for the room screen's collector (CollectFlowSuspend: a playing video stops the room's music). */
    val events = RoomVideoEvents(videoState)
    /** Whether the room screen is in the background: paused when MainActivity stops, resumed when it starts. */
    val foregroundHandler = ForegroundHandler()
    /** Once-only guard of the return to the foreground; cleared each time MainActivity stops. */
    var released = false

    /** The room's voice session. */
    val agoraController: CallSession by lazy { CallSession(appContainer.appContext) }
    val state: MutableStateFlow<RoomUiState> get() = uiState
    /** The server's clock relative to the local elapsed clock. */
    val serverClock = ServerClockSync()
    /** Highest PK match id that ended or was cancelled; a late start of it is ignored. */
    private var lastEndedMatchId = 0L
    private var lastAnnouncedMatchId = 0L
    /** The last video revision that made a chat line. */
    var currentUserId = 0L
    /** The last seek line, merged with a quick follow-up seek of the same user. */
    var currentVideo: RoomStateCache? = null
    /** Whether the room music mode is on (the "oda_muzik_modu" setting). */
    val musicEnabled: Boolean get() = appContainer.roomMusicEnabled.value
    /** Set when music was stopped for the room's video, so it resumes once music may play again. */
    var musicRestorePending = false
    /** Set when the user stopped the music; the finished track is then not followed by the next. */
    var musicStopRequested = false

    /**
     * Joins the room's socket channel: the viewer count and the seats of the ack replace the shown ones,
     * unless the seats changed while the join was under way (those are newer than the ack).
     */
    suspend fun joinRoomChannel() {
        val seatsBefore = uiState.value.seats
        val ack = appContainer.realtime.joinRoom(roomId)
        uiState.update {
            val seats = if (it.seats === seatsBefore) ack.seats.ifEmpty { it.seats } else it.seats
            it.copy(connected = true, viewers = ack.viewerCount, seats = seats)
        }
        // Joined (on entry and on each reconnect), the room's clock takes the best of three of the socket's time samples.
        viewModelScope.launch(kotlinx.coroutines.Dispatchers.Default) { bestSlotFinder(3, this@RoomViewModel) }
    }

    /** Applies one room-socket event of this room to [uiState]. */
    fun onEvent(event: RoomEvent) {
        when (event) {
            is ChatMessageItem -> event.message.takeIf { it.roomId == roomId }?.let { m ->
                if (!chatListOpen.value && m.userId != uiState.value.myId) unreadChat.update { it + 1 }
                pushRecentEntry(ChatLine(nextSequence(), m.displayName, m.text, MessageKind.Chat, m.avatarUrl, m.userId,
                    badges = ChatBadges(m.userLevel, m.hostLevel, m.agencyName, m.age, m.vipTier), image = m.imageUrl))
            }
            is SeatsUpdatedItem -> if (event.update.roomId == roomId) {
                val changed = event.update.seats.associateBy { it.seatIndex }
                uiState.update { s -> s.copy(seats = s.seats.map { changed[it.seatIndex] ?: it } + changed.values.filter { c -> s.seats.none { it.seatIndex == c.seatIndex } }) }
            }
            is GiftSentWrapper -> event.event.takeIf { it.roomId == roomId }?.let { g ->
                val name = uiState.value.gifts.find { it.id == g.giftId }?.nameTr.orEmpty()
                // The gift's effect: the server's label when known, else chosen by the gift's code (the first commit's resolveEffect).
                val burst = GiftBurst(nextSequence(), g.senderName, g.senderAvatar, g.receiverName, g.giftCode, name, g.quantity, resolveEffect(g.giftCode, g.animationType), g.fullScreen)
                uiState.update { it.copy(burst = burst) }
                // The effect shows over the room for 2.6 s (the first commit's ClearGiftBurstAction).
                viewModelScope.launch { ClearGiftBurstAction(this@RoomViewModel, burst)() }
                // A full-screen gift also holds the header's banner (bigGift, the first commit's ModeratorDelayReset) for the
                // full-screen effect's 3.4 s (EmojiEffects): nothing in the first commit gives its caller or its length.
                if (g.fullScreen) viewModelScope.launch { ModeratorDelayReset(this@RoomViewModel, 3400, burst)(this) }
                pushRecentEntry(ChatLine(nextSequence(), g.senderName, "${g.receiverName} → ${name.ifBlank { g.giftCode }} x${g.quantity}", MessageKind.Gift, g.senderAvatar, g.senderId))
                // The gift counts for its receiver at once: kept here and shown 250 ms on (the first commit's delayedCallAction),
                // until the server's stats replace them.
                cachedById[g.receiverId] = (cachedById[g.receiverId] ?: 0L) + g.totalDiamond
                amountByFrom[g.receiverId] = (amountByFrom[g.receiverId] ?: 0L) + g.quantity
                kickedState?.cancel()
                kickedState = viewModelScope.launch { delayedCallAction(this@RoomViewModel) }
                // The room's gift stats (the seats' diamonds) are read from the server a second later (the first commit's delayedStartAction).
                viewModelScope.launch { delayedStartAction(this@RoomViewModel) }
                // A gift in a PK match carries the match's score after it (GiftSentEvent.pk), which the arena's rope shows.
                g.pk?.let { onPkBlock(it) }
                // The gift flies to its receiver's seat (SeatGrid).
                flyGift(g)
            }
            // A PK battle of this room's host (pk.started, pk.score, pk.ended): its sides and scores on the room's screen; an
            // ended one stays 8 s (the first commit's ClearPkBattle). A started one is no longer a pending invite.
            is PkStarted -> if (roomId == event.battle.inviter.roomId || roomId == event.battle.invitee.roomId) {
                uiState.update { it.copy(pk = event.battle, pkPending = it.pkPending?.takeUnless { p -> p.id == event.battle.id }) }
            }
            is PkScoreUpdate -> uiState.update { s ->
                s.pk?.takeIf { it.id == event.event.battleId }?.let { b ->
                    s.copy(pk = b.copy(inviter = b.inviter.copyWithScore(event.event.inviterScore), invitee = b.invitee.copyWithScore(event.event.inviteeScore)))
                } ?: s
            }
            is PkEnded -> if (roomId == event.battle.inviter.roomId || roomId == event.battle.invitee.roomId) {
                uiState.update { it.copy(pk = event.battle) }
                viewModelScope.launch { ClearPkBattle(this@RoomViewModel, event.battle)() }
            }
            // A PK whip in this room (roompk.whip): the whipped player's seat shows the hit a moment later, with its yelp (the
            // first commit's ClearHitEntryJob).
            is RoomPkWhipMessage -> if (event.event.roomId == roomId) {
                viewModelScope.launch { ClearHitEntryJob(this@RoomViewModel, event.event.from.userId, event.event.to.userId)() }
                announce(event.event.from, event.event.to, "Kırbaç")
            }
            // Mud thrown in this room's match (roompk.mud): its sound with the time it hit (the first commit's
            // VibrateBannerCoroutine), and its banner over the arena.
            is RoomPkMudMessage -> if (event.event.roomId == roomId) {
                @Suppress("UNCHECKED_CAST")
                viewModelScope.launch(block = VibrateBannerCoroutine(!appContainer.emojiSoundMuted.value, mudHitAt, { sound: PkSound -> holder.play(sound) }, null)
                    as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                announce(event.event.from, event.event.to, "Çamur")
            }
            is ViewerCountWrapper -> if (event.event.roomId == roomId) uiState.update { it.copy(viewers = event.event.count) }
            // An invite to a seat of this room, which the screen offers until it is taken or declined (dismissInvite).
            is SeatInvitedItem -> if (event.event.roomId == roomId) uiState.update { it.copy(seatInvite = event.event) }
            is ChatClearedItem -> if (event.event.roomId == roomId) uiState.update { it.copy(chat = emptyList()) }
            // A packet dropped in this room shows at once.
            // A packet dropped in this room: its packets are read again (the first commit's ReloadRoomAction).
            is PacketDropped -> if (event.event.roomId == roomId) viewModelScope.launch { ReloadRoomAction(this@RoomViewModel)() }
            // A share of a packet in this room was grabbed: the packet shows the server's count left.
            is PacketGrabbed -> if (event.event.roomId == roomId) uiState.update { s ->
                s.copy(packets = s.packets.map { if (it.id == event.event.packetId) it.copy(remainingCount = event.event.remainingCount) else it })
            }
            // A packet settled in this room leaves it after the first commit's 3 s for a settled packet (RedPacketDelay).
            is PacketSettled -> if (event.event.roomId == roomId) viewModelScope.launch { PacketSettledDelayJob(3000L, this@RoomViewModel, event.event)() }
            // Who is in the room: a viewer coming or going is read into the viewer list.
            // (the first commit's refreshStateJob).
            is RoomUserJoined -> if (event.event.roomId == roomId) viewModelScope.launch { refreshStateJob() }
            is RoomUserLeft -> if (event.event.roomId == roomId) viewModelScope.launch { refreshStateJob() }
            // The room changed (its settings, its followers): it is read again.
            is RoomUpdatedMessage -> if (event.event.roomId == roomId) viewModelScope.launch { loadRoomDetail() }
            // A pouch rain in this room, and each pouch someone opens in it.
            is PouchRain -> event.event.takeIf { it.roomId == roomId }?.let { e ->
                startPouchRain(e.rainId, e.count, e.perUserCap, e.startsAt, e.endsAt, e.serverTime, e.currency)
            }
            is PouchClaimed -> if (event.event.roomId == roomId) onPouchClaimed(event.event)
            // Another live room's rocket reached a level, or a vault was dropped there: its banner shows here.
            is RocketAnnounced -> if (event.event.roomId == roomId) rocketBanner.value = event.event
            // This room's rocket reached a level: its burst over the room (RocketUi.showExplosion).
            is RocketExploded -> if (event.event.roomId == roomId) rocketExplosion.value = event.event
            is VaultAnnounced -> if (event.event.roomId == roomId) uiState.update { it.copy(vaultAnnounce = event.event) }
            is SessionEndedItem -> if (event.event.roomId == roomId) uiState.update { it.copy(ended = event.event.reason ?: "ended") }
            is Reconnected -> viewModelScope.launch { runCatching { joinRoomChannel() } }
            // A die rolled in the room: its roller and value in the chat.
            is DiceItem -> event.event.takeIf { it.roomId == roomId }?.let { d ->
                pushRecentEntry(ChatLine(nextSequence(), d.senderName, "🎲 ${d.value}", MessageKind.System, userId = d.senderId))
            }
            // An emoji someone sent to the room: queued, each shown in turn on its sender (drainEmojiQueue).
            is SeatEmojiItem -> if (event.event.roomId == roomId) {
                emojiQueue.addLast(SeatEmoji(nextSequence(), event.event.emoji, event.event.userId))
                if (emojiDrainJob?.isActive != true) emojiDrainJob = viewModelScope.launch { drainEmojiQueue(this@RoomViewModel) }
            }
            else -> Unit
        }
    }

    // The room's short-lived overlays and their queues, each cleared by its own timer job (ClearHitEntryJob,
    // PurgeUserLines, ClearExpiredBannerCoroutine, ClearPendingAfterDelayCoroutine, QueueDrainer, DelayedStateClear).
    /** The emojis shown on the seats (a hit, a reaction), by the user they sit on. */
    val giftEventsFlow: MutableStateFlow<List<SeatEmoji>> = MutableStateFlow(emptyList())
    /** The announcement shown over the room's PK arena (a whip, a mud throw), cleared 2.3 s after it shows. */
    val announcementQueue: MutableStateFlow<PkWhipBanner?> = MutableStateFlow(null)
    /** When mud last hit in this room's match (elapsed time; VibrateBannerCoroutine stamps it). */
    val mudHitAt = LongArray(1)

    /** Shows [from]'s [what] at [to] over the arena, in [from]'s team, until scheduleAnnouncementExpiry clears it. */
    private fun announce(from: PkWhipParty, to: PkWhipParty, what: String) {
        val banner = PkWhipBanner(nextSequence(), "${from.name} → ${to.name}: $what", from.team)
        announcementQueue.value = banner
        scheduleAnnouncementExpiry(banner.id)
    }
    /** The PK whip pinned on a seat, cleared 2.3 s after it shows; [endTimeState] is when I may whip again. */
    val pendingPinnedWhip: MutableStateFlow<SeatEmoji?> = MutableStateFlow(null)
    val endTimeState: MutableStateFlow<Long> = MutableStateFlow(0L)
    /** Set while my PK whip is on its way (PkWhipRequest). */
    var isFollowing = false
    /** My PK whip at the other team's seat [seatIndex] (app.earn.ActionReference kind 22, which sets [isFollowing]). */
    suspend fun pkWhipRequest(seatIndex: Int) = PkWhipRequest(seatIndex, this).run()
    /** The emojis other users sent to the room, shown one at a time (drainEmojiQueue). */
    val emojiQueue = ArrayDeque<SeatEmoji>()
    private var emojiDrainJob: Job? = null
    /** Viewers this room shut out for a while (AddToSetAfterDelayCoroutine). */
    val bannedIdsState: MutableStateFlow<Set<Int>> = MutableStateFlow(emptySet())
    /** Whether the room's official chat is open to me (fetchOfficialChatPermission). */
    val pkStateFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /** The user whose card is being loaded; a late answer for another is dropped (loadPublicUserJob). */
    var pendingRoomId: Long? = null

    /** Shows the gift counts kept here since the server's last gift stats, then forgets them (DelayedCallAction). */
    fun flushPendingCounts() {
        val byReceiver = HashMap(cachedById)
        val countByReceiver = HashMap(amountByFrom)
        cachedById.clear()
        amountByFrom.clear()
        uiState.update { s ->
            s.copy(giftDiamonds = s.giftDiamonds + byReceiver.mapValues { (id, d) -> (s.giftDiamonds[id] ?: 0L) + d },
                giftStats = s.giftStats + countByReceiver.mapValues { (id, n) -> (s.giftStats[id] ?: 0L) + n })
        }
    }

    /** Reads the room's gift stats from the server, which replace the counts kept here (DelayedStartAction). */
    suspend fun flushPendingGifts() = coroutineScope { LoadRoomGiftStatsLambda(this@RoomViewModel)(this) }

    /** The room the TaRZ Town hub opened (pkSeatCoroutine) is about to show: this room's pending mode change ends. */
    fun onRoomOpened() {
        uiState.update { it.copy(modeBusy = false) }
    }

    /** The seats outside PK that each team size was last started with (ChangeModeJob). */
    val modeOptions = HashMap<Int, Int>()

    /** The outside seats PK at [modeId] runs with; another pick starts the mode again (RoomStateUpdater). */
    fun modeOption(modeId: Int): Int? = modeOptions[modeId]

    /** The PK mode in force is kept: its match of [seconds] starts (RoomStateUpdater, ChangeModeJob). */
    fun applyModeValue(seconds: Int) {
        viewModelScope.launch { PkMatchStartCoroutine(seconds, this@RoomViewModel).run() }
    }

    /** Picks [id] ([name]) as the one the gift panel sends to (RoomStateUpdater kind 2; the seat [seatIndex] is not kept). */
    fun selectTarget(id: Long, name: String, seatIndex: Int?) = updateSpeaker(id, name)

    /** An event room's state is in the room itself: it is read again. */
    suspend fun pkEventSync() = loadRoomDetail()

    /** Whether the room's chat list shows; the seated input bar folds it (✕) and opens it again (💬). */
    val chatListOpen: MutableStateFlow<Boolean> = MutableStateFlow(true)
    /** Others' chat lines since the chat list was folded: the input bar's 💬 count, cleared when the list opens. */
    val unreadChat: MutableStateFlow<Int> = MutableStateFlow(0)

    fun showChatList(open: Boolean) {
        chatListOpen.value = open
        if (open) unreadChat.value = 0
    }

    /** Appends a line to the room's chat, which keeps the last 80. */
    fun pushRecentEntry(line: ChatLine) {
        uiState.update { it.copy(chat = (it.chat + line).takeLast(80)) }
    }

    fun adjustServerTime(serverNow: Long, localNow: Long) = serverClock.trySetInitialOffset(serverNow, localNow)

    fun isWithinMaxRoom(matchId: Long): Boolean = matchId <= lastEndedMatchId

    fun setCurrentUser(next: PkMatchState?, countdownEndsAtLocal: Long) {
        countdownState.value = next
    }

    /** Tells the room once per match that a PK started. */
    fun announcePkStart(size: Int, matchId: Long, countdownEndsAt: Long, endsAt: Long) {
        if (matchId <= lastAnnouncedMatchId) return
        lastAnnouncedMatchId = matchId
        pushRecentEntry(ChatLine(nextSequence(), "", "⚔️ ${size}v$size PK başladı", MessageKind.System))
    }

    /** The last ended match of this room, whose end the arena plays. */
    val pkEnded: MutableStateFlow<RoomPkEndedEvent?> = MutableStateFlow(null)

    /** Ends the PK match [ended] names; with [reset] the room's PK score is cleared too. */
    fun endPkEvent(ended: RoomPkEndedEvent, reset: Boolean) {
        lastEndedMatchId = maxOf(lastEndedMatchId, ended.matchId)
        countdownState.update { match ->
            match?.takeIf { it.matchId == ended.matchId }?.copy(phase = CountdownState.ENDED, winner = ended.winner,
                red = ended.score.red, blue = ended.score.blue,
                mvpAttackerId = ended.mvp?.attacker?.userId?.takeIf { it != 0L }, mvpSenderId = ended.mvp?.sender?.userId?.takeIf { it != 0L }) ?: match
        }
        // The arena plays the round's end for it (PkEffectTimeline.onPkEnded).
        if (countdownState.value?.matchId == ended.matchId) pkEnded.value = ended
        if (reset) uiState.update { it.copy(pkScore = null) }
    }

    /** Takes the score of the room's match from a gift's PK block [pk], unless it is older than the last one taken. */
    fun onPkBlock(pk: PkBlock) {
        countdownState.update { match ->
            if (match != null && match.matchId == pk.matchId && pk.seq > match.lastSeq && match.phase != CountdownState.ENDED) {
                match.copy(red = pk.score.red, blue = pk.score.blue, lastSeq = pk.seq)
            } else match
        }
    }

    fun onPkCancelled(cancelled: RoomPkCancelledEvent) {
        lastEndedMatchId = maxOf(lastEndedMatchId, cancelled.matchId)
        countdownState.update { match -> match?.takeUnless { it.matchId == cancelled.matchId } }
    }

    /** Plays [track] as the room's music: it is mixed into my microphone. */
    fun playTrack(track: RoomMusicDto) {
        musicStopRequested = false
        uiState.update { it.copy(muzikParcaId = track.trackId) }
        agoraController.musicPlayerManager.play(track.trackPath)
        syncMusicState()
    }

    /** Plays the room's music again after a pause: the last track, or with [autoStart] the first of [room]'s list. */
    fun resumeMusic(room: RoomDetail, autoStart: Boolean) {
        val state = uiState.value
        val track = state.music.firstOrNull { it.trackId == state.muzikParcaId }
            ?: state.music.firstOrNull()?.takeIf { autoStart } ?: return
        playTrack(track)
    }

    /** Mixes the room's music into the microphone while a track is set. */
    fun syncMusicState() {
        agoraController.engine?.mixState?.micActive = uiState.value.muzikParcaId != null
    }

    /** Stops the room's music for the room's video, to resume later. */
    fun leaveCylaRa() {
        agoraController.stopMusic()
        musicRestorePending = true
        uiState.update { it.copy(muzikParcaId = null) }
    }

    /** The room's state as its flow collectors read it (R8's read-only `app.flow.G_2`): RoomFlowCollector and RoomFlowCollector2. */
    val eventFlow: kotlinx.coroutines.flow.StateFlow<RoomUiState> get() = uiState
    /** Set while an image upload to the chat runs; a second upload waits until it is cleared. */
    var chatEnabled = false
    /** User ids whose gifts go to the first participant instead. */
    val activeSeatIds = HashSet<Long>()
    /** The vaults sent from here (ApplyRedPacketResult). */
    val blockedIds = HashSet<Long?>()

    /** Ids for locally made chat lines. */
    fun nextSequence(): Long = ++sequence

    fun actionErrorMessage(error: Throwable): String = errorMessage(error)

    /** Enters the room through [RoomEntryCoroutine]; the screen stops showing its loading state when it ends. */
    suspend fun joinRoom() {
        coroutineScope { RoomEntryCoroutine(this@RoomViewModel).run(this) }
        uiState.update { it.copy(loading = false) }
    }

    // The room entry's members.
    val roomRepository: RoomRepository by lazy { RoomRepository(appContainer.api) }
    var musicPollingJob: Job? = null
    /** My profile, for an entry that has no user id yet (the first commit's LuckyFetcher: a failure reaches the entry). */
    suspend fun fetchMe() = LuckyFetcher(this).run() as com.pelvalin.app.data.net.MeDto
    suspend fun roomLoader() = LuckyRoomLoader(this).load()
    suspend fun mainGiftLoader() = appContainer.api.gifts()
    suspend fun loadMyMutes() = RoomMutesLoadCoroutine(this)()
    suspend fun runHostHeartbeat() = coroutineScope { HeartbeatLoop(this@RoomViewModel)(this) }
    fun syncWallet() = appContainer.syncWallet()
    fun syncRoomState() = appContainer.syncRoomState()

    /** Shows the room's music list as stored on this device (see [roomTrackSync]). */
    suspend fun loadRoomTrack() = roomTrackSync(this)

    /** Starts RoomVideoPoller, which reads the room's video while [hasScoreboard] asks for more. */
    fun startVideo() {
        hasScoreboard = true
        viewModelScope.launch { RoomVideoPoller(this@RoomViewModel)(this) }
    }

    /** Nothing in the app says what the entry's seller refresh and audio-room counter reset do; they do nothing. */
    suspend fun refreshMySeller() = Unit
    suspend fun resetCylaRaCounters() = Unit

    /** A live room was entered: its voice is joined ([connectRtc]). */
    suspend fun onRoomEntered(detail: RoomDetail, isHost: Boolean) = connectRtc(detail, isHost)

    /** The last RTC token the room gave me ([connectRtc]). */
    val rtcTokenState: MutableStateFlow<RtcTokenDto?> = MutableStateFlow(null)
    fun rtcToken(): RtcTokenDto? = rtcTokenState.value
    /** Whether answers for the room's voice are still wanted: the room is not left. */
    val cylaRaFlagA: Boolean get() = !isClosed

    /**
     * Joins [detail]'s voice channel with the token the room gives me ([rtcTokenAction]), publishing as the host or
     * when the token's role says so. Then my seat steers the voice: each change of it asks for my role again
     * ([RtcTokenFetchJob]) and tells the session my seat's server mute, which [seatStateCollector2] follows; and the
     * voice service runs while the voice is on ([AudioRoutingCollector]).
     */
    suspend fun connectRtc(detail: RoomDetail, isHost: Boolean) {
        val token = ApiErrors.executeRequest { rtcTokenAction(this, detail) as RtcTokenDto }.getOrNull() ?: return
        rtcTokenState.value = token
        if (isClosed) return
        agoraController.connect(token.rtcToken, token.channel, isHost || token.role == "publisher", token.url, null)
        voiceJob?.cancel()
        voiceJob = viewModelScope.launch {
            launch { seatStateCollector2(this@RoomViewModel) }
            launch {
                uiState.map { it.mySeat }.distinctUntilChanged { a, b -> a?.seatIndex == b?.seatIndex && a?.isMuted == b?.isMuted && a?.selfMuted == b?.selfMuted }
                    .drop(1).collect { seat ->
                        RtcTokenFetchJob(this@RoomViewModel).run()
                        agoraController.muteState.emit(seat?.isMuted == true)
                    }
            }
            agoraController.muteState.emit(uiState.value.mySeat?.isMuted == true)
            // The voice's on and off with the seat, the end and the title, joined by the first commit's BooleanStateLambda.
            val joinRouting = BooleanStateLambda(4, null) as suspend (Boolean, Boolean, Triple<Boolean, Boolean, String>) -> Any
            combine(agoraController.stateFlow, uiState) { voice, state ->
                val on = voice is PlayingState || voice is ConnectingState
                joinRouting(on, !on, Triple(state.isHost || state.mySeat != null, state.ended != null, state.room?.title?.ifBlank { null } ?: "Oda"))
            }.distinctUntilChanged().collect(AudioRoutingCollector(this@RoomViewModel, Ref.BooleanRef()))
        }
    }
    private var voiceJob: Job? = null

    /** The seated users a gift can go to: everyone on a seat but me and those whose gifts are closed. */
    fun buildParticipants(): List<GiftTarget> = uiState.value.let { state ->
        state.seats.mapNotNull { seat ->
            seat.userId?.takeIf { it != state.myId && it !in activeSeatIds }?.let { GiftTarget(it, seat.displayName.orEmpty()) }
        }
    }

    /** Sends [gift] × [quantity] to the gift target, or else the room's owner, as a gift panel's send does (GiftClickHandler kind 0). */
    fun ikramGonder(gift: GiftDto, quantity: Int) = GiftClickHandler(this, 0)(gift, quantity)

    /** Sends [gift] × [quantity] to each of [recipients] in [sessionId] (see [SendGiftBatchJob]); [comboId] is unused. */
    suspend fun sendGiftBatch(recipients: List<GiftTarget>, sessionId: Long, gift: GiftDto, comboId: Long, quantity: Int) =
        SendGiftBatchJob(recipients, this, sessionId, gift, quantity)()

    /** A receiver whose wallet is frozen takes no more gifts here: the gift panel sends them to the first participant. */
    fun clearStateForRoom(userId: Long?) {
        if (userId != null) activeSeatIds += userId
    }

    /** Lifts [item]'s ban from this room (the room's ban list, [UnbanItemAction]). */
    suspend fun unbanItem(item: RoomBanItem) = UnbanItemAction(this, item)()

    /** Follows or unfollows [userId] (the room's publisher); the room's follow flag shows the result. */
    suspend fun toggleFollow(userId: Long, follow: Boolean) {
        val result = ApiErrors.executeRequest { if (follow) appContainer.api.follow(userId) else appContainer.api.unfollow(userId) }
        uiState.update { state ->
            if (result.isSuccess) state.copy(following = follow) else state.copy(message = result.exceptionOrNull()?.let(::errorMessage))
        }
    }

    /** The PK participant last picked from a PK card: the other room's id and name, and the side the card gave (1 or none). */
    val pkParticipant: MutableStateFlow<Triple<Long, String, Int?>?> = MutableStateFlow(null)

    fun onPkParticipant(roomId: Long, name: String, side: Int?) {
        pkParticipant.value = Triple(roomId, name, side)
    }

    /** Reloads the room (the first commit's RoomFetchCoroutine); a failure keeps the room shown and sets the error. */
    suspend fun loadRoomDetail() {
        // Seats changed by the room's events while the read was under way are newer than the read (as in joinRoomChannel).
        val seatsBefore = uiState.value.seats
        val result = ApiErrors.executeRequest { RoomFetchCoroutine(this).run() }
        val detail = result.getOrNull()
        uiState.update { state ->
            if (detail == null) {
                state.copy(loading = false, error = result.exceptionOrNull()?.let { errorMessage(it) })
            } else {
                state.copy(
                    loading = false,
                    room = detail,
                    seats = if (state.seats === seatsBefore) detail.seats else state.seats,
                    // While the socket is connected its viewer-count events keep the count; a detail read
                    // before the last of them must not turn it back.
                    viewers = if (state.connected) state.viewers else detail.viewerCount,
                    sessionId = detail.currentSessionId,
                    roomFollowers = detail.followerCount,
                    passwordRequired = detail.hasPassword && state.myId != detail.ownerUserId,
                    isHost = state.myId != null && detail.ownerUserId == state.myId,
                )
            }
        }
    }

    /** Shows a room the caller already has, then reloads it ([initial] is the first show). */
    suspend fun syncRoom(room: RoomDetail, initial: Boolean) {
        uiState.update { it.copy(loading = false, room = room, seats = room.seats, viewers = room.viewerCount) }
        if (!initial) loadRoomDetail()
    }

    /** Re-reads the room's flags (mode, status, seats) after a change. */
    suspend fun syncRoomFlags() = loadRoomDetail()

    /** Re-reads the seats, from callers that cannot suspend. */
    fun refreshSeats() {
        viewModelScope.launch { loadRoomDetail() }
    }

    /** A tap on [seat] (SeatPermissionHandler, a seat picker): an empty one is asked for, my own is left (SeatRequestCall); [reload] reads the seats back. */
    fun onSeatUpdated(seat: SeatDto, reload: Boolean) {
        viewModelScope.launch { SeatRequestCall(seat, uiState.value, this@RoomViewModel)(this); if (reload) loadRoomDetail() }
    }

    /** Takes seat [seatIndex] once the microphone is granted (SeatPermissionHandler), or the first free one when none is named (the host's seat 0 for the host alone). */
    fun takeSeat(seatIndex: Int?) {
        val seats = uiState.value.seats
        val seat = if (seatIndex != null) seats.find { it.seatIndex == seatIndex }
        else seats.firstOrNull { it.userId == null && !it.isLocked && (it.seatIndex != 0 || uiState.value.isHost) }
        seat?.let { onSeatUpdated(it, false) }
    }

    /** A tap on the empty locked seat [seatIndex] (SeatActions kind 0, app.earn.ActionReference): it is not taken. */
    fun lockedSeatTapped(seatIndex: Int) = uiState.update { it.copy(message = "Bu koltuk kilitli") }

    /** Sends the locked room's [password] and joins it (app.earn.ActionReference kind 12). */
    suspend fun unlockRoomAndRefresh(password: String) = UnlockRoomAndRefreshJob(password, this)()

    fun refreshMyWallet() = appContainer.refreshBalances()

    /** Ends the current mode before [next] starts; see [stopMode]. */
    suspend fun ensureReady(next: String) = stopMode(next)

    /** With [next], ends the current mode first; without, reads the room's pouch rains again and shows them. */
    suspend fun loadPouchRains(next: String? = null) {
        if (next != null) stopMode(next) else ApiErrors.executeRequest { pouchRainsCoroutine() }.getOrNull()?.items?.forEach {
            startPouchRain(it.rainId, it.count, it.perUserCap, it.startsAt, it.endsAt, it.serverTime, it.currency, it.open, it.mine)
        }
    }

    /** Reloads the room's top list (the first commit's [LoadRoomLeaderboard], a moment after the call) and its rank badge. */
    fun loadRankings() {
        viewModelScope.launch { LoadRoomLeaderboard(this@RoomViewModel)() }
        // With it, the room's place in the rooms' gift race (roomRankBadge), which the header shows.
        viewModelScope.launch {
            ApiErrors.executeRequest { appContainer.api.roomRankBadge(roomId) }.getOrNull()?.let { badge -> uiState.update { it.copy(rankBadge = badge) } }
        }
    }

    /** Shows the room's top senders of [period] (the contribution list). */
    fun loadContribution(period: String) {
        uiState.update { it.copy(contributionPeriod = period) }
        viewModelScope.launch { RoomLeaderboardLoader(this@RoomViewModel, period)() }
    }

    /** Full refresh, from screens and Java callers that cannot suspend. */
    fun refreshRoom() {
        // Entering: the room (joinRoom), then a live room's red packets, a PK room's match and the room's ranking.
        viewModelScope.launch { RefreshRoomAction(this@RoomViewModel)() }
    }

    /** Restarts the ticker (room setup after a mode change): the room is read again every 30 s (roomLoopAction). */
    fun restartTicker() {
        tickerJob?.cancel()
        tickerJob = viewModelScope.launch {
            while (isActive && !isClosed) {
                delay(30_000L)
                roomLoopAction(this@RoomViewModel)
            }
        }
    }

    /**
     * Ends the room's current mode before [next] starts; a room in [next] or in no mode is left
     * as it is. Errors reach the caller, which then does not start [next].
     */
    suspend fun stopMode(next: String) {
        when (uiState.value.roomType) {
            next, "normal" -> return
            "pk" -> stopPkModeCoroutine(this)
            "tarzika" -> StopTarzikaModeAction(this)()
            "event" -> StopEventMode(this)()
            "video" -> StopVideoModeAction(this)()
            "tarznoka" -> stopNokaJob(this)
        }
    }

    suspend fun refreshRedPackets() {
        // The room's packets through the first commit's RoomPacketsCoroutine.
        val response = ApiErrors.executeRequest { RoomPacketsCoroutine(this).run() }.getOrNull() ?: return
        uiState.update { it.copy(packets = response.items) }
    }

    /** Drops a settled packet, and closes it when it is the one open. */
    fun removeRedPacket(packetId: Long) {
        uiState.update { state ->
            state.copy(
                packets = state.packets.filter { it.id != packetId },
                openPacket = state.openPacket?.takeIf { it.id != packetId },
            )
        }
    }

    /** A tap on [packetId] (RoomActionHandler2 kind 6): the packet's last outcome goes, so the tap's own shows. */
    fun addTotalCoins(packetId: Long) {
        uiState.update { it.copy(packetNotices = it.packetNotices - packetId) }
    }

    /** Grabs my share of the tapped [packet] (redPacketGrabber); its outcome shows beside it. */
    fun onRedPacket(packet: RedPacketDto) {
        viewModelScope.launch { redPacketGrabber(this@RoomViewModel, packet) }
    }

    fun openPacket(packet: RedPacketDto?) {
        uiState.update { it.copy(openPacket = packet, grabResult = null) }
    }

    /** Viewer list and count; [connect] is the pending socket-reconnect flag it was asked with. */
    suspend fun refreshViewers(connect: Boolean = false) {
        if (connect) connectSockets = false
        val response = ApiErrors.executeRequest { roomViewersLoader(this) }.getOrNull() as RoomViewersResponse?
            ?: return
        // While the socket is connected its viewer-count events keep the count (see loadRoomDetail).
        uiState.update { it.copy(viewerList = response, viewers = if (it.connected) it.viewers else response.total) }
    }

    /** Reads the viewers for the sheet that app.room.ViewModelCallback kind 0 opens. */
    fun showSheet() {
        viewModelScope.launch { refreshViewers() }
    }

    /** Locks, unlocks, mutes or unmutes all seats at once ("lock_all", "unlock_all", "mute_all", "unmute_all"). */
    fun bulkSeats(action: String) {
        viewModelScope.launch { BulkSeatsUpdater(this@RoomViewModel, action)(this) }
    }

    /** Re-reads the room and its seats; [reason] is 1 for the keep-alive tick, 3 for the return to the foreground. */
    fun startSeatWatch(reason: Int) {
        viewModelScope.launch { loadRoomDetail() }
    }

    /** Reads the room's PK match once and applies it to [countdownState]. */
    fun startMusicPolling() {
        viewModelScope.launch {
            val startedAt = SystemClock.elapsedRealtime()
            val snapshot = ApiErrors.executeRequest { appContainer.api.pkMatchSnapshot(roomId) }.getOrNull()
                ?: return@launch
            onPkSnapshot(snapshot.match, snapshot.serverNow, startedAt)
        }
    }

    /**
     * Turns a PK match of the server into [countdownState], its times moved onto the local
     * elapsed clock ([pkClientStartedAt] is the elapsed time the request left at). No match clears it.
     */
    fun onPkSnapshot(dto: PkMatchDto?, serverTime: Long, pkClientStartedAt: Long) {
        if (dto == null || dto.matchId <= 0L) {
            countdownState.value = null
            return
        }
        val offset = serverTime - pkClientStartedAt
        val countdownEndsAtLocal = if (dto.countdownEndsAt > 0L) dto.countdownEndsAt - offset else 0L
        val endsAtLocal = if (dto.endsAt > 0L) dto.endsAt - offset else 0L
        val phase = when {
            dto.winner != null || dto.status == "ended" -> CountdownState.ENDED
            countdownEndsAtLocal > SystemClock.elapsedRealtime() -> CountdownState.COUNTDOWN
            else -> CountdownState.RUNNING
        }
        forwardPk(PkMatchState(
            dto.matchId, phase, dto.size, countdownEndsAtLocal, endsAtLocal, dto.red, dto.blue, dto.seq, dto.winner,
        ))
    }

    /** Reads the room's video from the server again, so playback follows the room's. */
    fun requestSync() {
        viewModelScope.launch {
            ApiErrors.executeRequest { appContainer.api.roomVideo(roomId) }.getOrNull()?.let { videoState.value = it }
        }
    }

    /** Applies a video snapshot unless it is older than the one shown. */
    fun updateVideoState(rev: Long, video: RoomVideoDto?, serverNow: Long, mobileReceivedAtMs: Long) {
        if (rev < (videoState.value?.rev ?: 0L)) return
        videoState.value = RoomVideoSnapshotDto(rev, video, serverNow)
    }

    /** Clears the room's video on the server (host leaving video mode, or a lost stream). */
    fun clearVideo() {
        viewModelScope.launch { ApiErrors.executeRequest(clearRoomVideo()) }
    }

    // The room video's members that its player's callbacks (app.room.RoomPlayerListener) and sync loop
    // (app.room.PlaybackSyncLoop) call.
    /** The video id that this side already cleared from the room as unplayable. */
    var currentMode: String? = null

    /** Runs a room-mode or room-tools request (the tools menu, RoomActionHandler's pickers); a refusal is shown, and the room is read back. */
    /**
     * Starts a room mode through the first commit's StateUpdater: a refusal is the room's error (a success clears it),
     * and once the mode is in the room is read back and its ticker restarted.
     */
    fun startMode(request: suspend () -> Any?) {
        viewModelScope.launch { StateUpdater(this@RoomViewModel, request).run() }
    }

    fun startStream(request: suspend () -> Any?) {
        viewModelScope.launch {
            ApiErrors.executeRequest(request).onFailure { e -> uiState.update { it.copy(message = actionErrorMessage(e)) } }
            loadRoomDetail()
        }
    }

    /** Runs a seat request (RoomActionHandler's take-off) and, once it went through, tells the room [line]; a refusal is shown. */
    fun sendChatMessage(request: suspend () -> Any?, line: String) {
        viewModelScope.launch {
            ApiErrors.executeRequest(request)
                .onSuccess { runCatching { appContainer.chatRepository.sendChat(roomId, line, null) } }
                .onFailure { e -> uiState.update { it.copy(message = actionErrorMessage(e)) } }
            loadRoomDetail()
        }
    }

    /** Sends [emoji] to the room (the emoji picker; a whip's [dir] with it) through the first commit's SendEmojiAction. */
    fun sendEmoji(emoji: String, dir: String?) {
        viewModelScope.launch { SendEmojiAction(this@RoomViewModel, emoji, dir)() }
    }

    /** Reads the room's bans again (the moderators sheet's Bans tab, RoomActionHandler). */
    fun loadMembers() {
        viewModelScope.launch { roomBansLoader(this@RoomViewModel) }
    }

    // The room's music (RoomControlsContent through RoomValueAdapter and RoomActionAdapter): the device's tracks play
    // in the CallSession's music player (CylaRaManager) at the room's music volume.
    /** Adds the picked [uris] to the device's room tracks, each under the name the picker gives (AddSongsAction). */
    suspend fun addMusicTracks(uris: List<Uri>) =
        AddSongsAction(this, uris.map { it to pickedName(appContainer.appContext, it) })()
    suspend fun deleteTrack(trackId: String) = removeRoomTrack(this, trackId)

    /** Stops the room's music at the user's request; the finished track is not followed by the next. */
    fun stopMusic() {
        musicStopRequested = true
        agoraController.stopMusic()
        uiState.update { it.copy(muzikParcaId = null) }
        syncMusicState()
    }

    // The room's header buttons and sheets (RoomActionAdapter).
    fun toggleRoomFollow() {
        viewModelScope.launch { followNotify(false) }
    }
    /** Set once the follow's chat line went out (followNotify), so it goes once. */
    var hostNudgeSent = false

    /** Turns my microphone on once its permission is granted (RoomStateHandler.MicPermissionHandler). */
    fun startMicrophone() { if (uiState.value.micMuted) toggleMic() }

    /**
     * Turns my microphone off or on again. On a seat the room is told (the first commit's [selfMuteAction]): my seat shows
     * it to everyone, and my voice follows my seat ([seatStateCollector2]); a refusal is shown. The room is told in the
     * order of the taps, so a quick off and on again ends on.
     */
    fun toggleMic() {
        val muted = !uiState.value.micMuted
        agoraController.setMuted(muted)
        uiState.update { it.copy(micMuted = muted) }
        if (uiState.value.mySeat == null) return
        viewModelScope.launch {
            micRequests.withLock { ApiErrors.executeRequest { selfMuteAction(this@RoomViewModel, muted) }.exceptionOrNull() }
                ?.let { e -> uiState.update { it.copy(message = errorMessage(e)) } }
        }
    }
    private val micRequests = Mutex()

    /** Turns the room's voices off or on again for me. */
    fun toggleSpeaker() {
        val muted = !uiState.value.speakerMuted
        agoraController.engine?.setPlaybackEnabled(!muted)
        uiState.update { it.copy(speakerMuted = muted) }
    }

    /** Tells an invisible user why they can neither write nor take a seat. */
    fun gorunmezUyarisi() {
        uiState.update { it.copy(message = "Görünmez moddasın. Yazmak ve mikrofona çıkmak için Ben › Görünür ol") }
    }

    /** Reads the live rooms whose hosts may be invited to PK (removeRoomFromListJob). */
    fun loadBattles() {
        viewModelScope.launch { removeRoomFromListJob(this@RoomViewModel) }
    }

    /** Withdraws my pending PK invite [battle] (the first commit's cancelPkInvite); done, it no longer shows. */
    fun withdrawPkInvite(battle: PkBattleDto) = cancelPkInvite(battle)

    /** The okey table shown in the room, and its loader. */
    val okeyTable: MutableStateFlow<Any?> = MutableStateFlow(null)
    var okeyJob: Job? = null
    /** Another live room's rocket banner over the room (rocket.announced), and the job that clears it (none starts one yet: no length is given). */
    val rocketBanner: androidx.compose.runtime.MutableState<com.pelvalin.app.data.net.RocketAnnouncedEvent?> = androidx.compose.runtime.mutableStateOf(null)
    var rocketJob: Job? = null
    /** This room's rocket's burst (rocket.exploded), shown over the room until its 5.6 s are over. */
    val rocketExplosion: androidx.compose.runtime.MutableState<com.pelvalin.app.data.net.RocketExplodedEvent?> = androidx.compose.runtime.mutableStateOf(null)
    /** A boosted gift's banner (cleared 7 s after it shows, DelayedStateClear), and the job that shows it. */
    val boostHolder: MutableStateFlow<GiftBurst?> = MutableStateFlow(null)
    var boostJob: Job? = null

    fun dismissVaultAnnounce() {
        uiState.update { it.copy(vaultAnnounce = null) }
    }

    /** Shows the vault [vaultId] again after it was put away (app.earn.ActionReference kind 24; kind 27 puts it away). */
    fun reopenVault(vaultId: Long) = uiState.update { it.copy(vaultDismissed = it.vaultDismissed - vaultId.toString()) }

    // The room's banners, cards and voice as the Java lambdas of the room screen drive them (ChannelSwitchLambda,
    // LoadUserIdLambda, RoomActionRunner, ClockSyncCoroutine, CallbackAction, DialogDismissAction).
    /** Clears the vault's banner, the one that names another room, when that room is picked (ChannelSwitchLambda's last kind). */
    fun cancelAndReset() = dismissVaultAnnounce()

    /** Leaves the room's voice and stops its voice service at once, before another room opens. */
    fun leaveRoom() {
        agoraController.disconnect()
        SesHizmeti.stop(appContainer.appContext, audioSessionId)
    }

    /** Opens [userId]'s card (null closes it); a card that comes back after another was picked is dropped. */
    fun selectUser(userId: Long?) {
        pendingRoomId = userId
        uiState.update { it.copy(personCard = null, personCardLoading = userId != null) }
        if (userId != null) viewModelScope.launch {
            loadPublicUserJob(userId)
            if (pendingRoomId == userId) uiState.update { it.copy(personCardLoading = false) }
        }
    }

    /** Closes the user's panel (app.room.ViewModelCallback kind 12). */
    fun closePanel() = selectUser(null)

    /** Sets the gift's recipient ([userId], [name]); nulls give it back to the room's host. */
    fun updateSpeaker(userId: Long?, name: String?) {
        uiState.update { it.copy(giftTarget = userId?.let { id -> GiftTarget(id, name.orEmpty()) }) }
    }

    /** The server's clock moved [deltaMs] against the device's: the PK match's local deadlines move back as much. */
    fun decrementCountdown(deltaMs: Long) {
        countdownState.update { it?.copy(countdownEndsAtLocal = it.countdownEndsAtLocal - deltaMs, endsAtLocal = it.endsAtLocal - deltaMs) }
    }

    /** Takes the best of the socket's clock samples (bestSlotFinder) as ClockSyncCoroutine does: the offset, the PK deadlines moved by its shift. */
    fun applyClockSync(sample: ServerTime) {
        ClockSyncCoroutine(this, sample, null).invokeSuspend(Unit)
    }

    /** Declines (or ends) the invite to a seat. */
    fun dismissInvite() {
        uiState.update { it.copy(seatInvite = null) }
    }

    /** Closes the top-up prompt (a gift cost more than the wallet holds). */
    fun resetState() {
        uiState.update { it.copy(showTopUp = false, insufficient = false) }
    }

    /** The room's voice as the screen turns it off (the broadcast ended) and on again ("Yeniden bağlan"). */
    val connector = VoiceConnector()

    inner class VoiceConnector {
        fun connect() {
            uiState.value.room?.let { room -> viewModelScope.launch { reconnectAudio(room) } }
        }

        fun disconnect() = agoraController.disconnect()
    }

    /** The host's broadcast: finish (app.room.ViewModelCallback kind 8) ends it and keeps its summary for the end dialog; a refusal is shown. */
    val session = BroadcastSession()

    inner class BroadcastSession {
        fun finish() {
            viewModelScope.launch {
                ApiErrors.executeRequest { appContainer.api.endSession(uiState.value.sessionId ?: roomId) }
                    .onSuccess { s -> uiState.update { it.copy(summary = s as EndSessionResponse) } }
                    .onFailure { e -> uiState.update { it.copy(message = actionErrorMessage(e)) } }
            }
        }

        /** Leaves the broadcast running while the host goes (the first commit's keepOpenAction); then [onKept], a refusal is shown. */
        fun keepOpen(onKept: () -> Unit) {
            viewModelScope.launch {
                ApiErrors.executeRequest { keepOpenAction(this@RoomViewModel, uiState.value.sessionId ?: roomId) }
                    .onSuccess { onKept() }
                    .onFailure { e -> uiState.update { it.copy(message = actionErrorMessage(e)) } }
            }
        }
    }

    /** Set when this room's voice was left for the audio room; cleared when it is joined again. */
    var alreadyLeftCylaRa = false
    /** Joins [room]'s voice again and reads the room back (the first commit's RefreshRoomDetail). */
    suspend fun reconnectAudio(room: RoomDetail) = RefreshRoomDetail(this, room)()

    // The room's settings sheet (RoomValueAdapter, RoomActionAdapter): cover, background and theme.
    suspend fun uploadRoomCover(uri: Uri) = UploadRoomCover(this, uri)()

    /** Uploads [uri] as the room's background (the first commit's one-setting UpdateRoomSettings) and shows the room the server sends back. */
    suspend fun uploadRoomBackground(uri: Uri) {
        val url = appContainer.media.decodeScaled(uri, "room_background", 1280, 86).getOrNull()
        val result = if (url == null) null else
            ApiErrors.executeRequest { UpdateRoomSettings(this, "backgroundUrl", url)() as RoomDetail }
        val detail = result?.getOrNull()
        uiState.update {
            it.copy(room = detail ?: it.room, savingSettings = false, message = when {
                detail != null -> "Oda arka planı güncellendi"
                result == null -> "Arka plan yüklenemedi"
                else -> result.exceptionOrNull()?.let(::errorMessage)
            })
        }
    }

    suspend fun saveTheme(themeId: String) = applyRoomSettings { UpdateRoomTheme(this, themeId)() as RoomDetail }
    /** Takes the room's background off (UpdateRoomSettingsCall); done, the room is read again and says so (fetchRoomDetailJob). */
    suspend fun removeBackground() {
        val result = ApiErrors.executeRequest { UpdateRoomSettingsCall(this)() }
        if (result.isSuccess) fetchRoomDetailJob() else uiState.update { it.copy(message = errorMessage(result.exceptionOrNull()!!)) }
        uiState.update { it.copy(savingSettings = false) }
    }
    suspend fun buyBackground(onBought: () -> Unit) {
        PurchaseBackgroundCoroutine(this, onBought).run()
        uiState.update { it.copy(savingSettings = false) }
    }

    /** Runs a settings [request] and shows the room it gives back, or the refusal. */
    private suspend fun applyRoomSettings(request: suspend () -> RoomDetail) {
        val result = ApiErrors.executeRequest(request)
        uiState.update { state ->
            result.fold({ state.copy(room = it, savingSettings = false) },
                { state.copy(message = errorMessage(it), savingSettings = false) })
        }
    }

    /** Re-reads the room after a purchase changed it (the first commit's refreshCoroutine2). */
    suspend fun refreshRoomState() = refreshCoroutine2()

    /** Invites the room's [target] audience ("followers") to the room (InviteFollowersAction). */
    suspend fun sendFollowerInvites(target: String) = InviteFollowersAction(this, target)()

    /** The room's chat, as RoomValueAdapter's last kind posts a line to it. */
    val messageQueue: RoomViewModel get() = this
    fun post(line: ChatLine) = pushRecentEntry(line)

    /**
     * Runs [request] unless the room is closed; with [showError] a failure shows as the room's error. Without it the
     * request is a video control (play, pause, seek) that answers the room's video: the first commit's
     * VideoSnapshotLoadCoroutine applies that answer, shows a refusal as the room's toast, and reads the video again
     * when the room has none.
     */
    fun runIfOpen(request: suspend () -> Any?, showError: Boolean) {
        if (isClosed) return
        viewModelScope.launch {
            if (!showError) return@launch VideoSnapshotLoadCoroutine(request, this@RoomViewModel, false)()
            val failure = ApiErrors.executeRequest(request).exceptionOrNull()
            if (failure != null && showError) uiState.update { it.copy(error = errorMessage(failure)) }
        }
    }

    /** Pauses or plays the room's video [videoId] (the first commit's VideoPauseCall and VideoControlCall; with no video, the bare request). */
    suspend fun videoControl(videoId: String?, paused: Boolean): Any? = when {
        videoId == null -> appContainer.api.controlVideo(roomId, VideoControlBody(if (paused) "pause" else "play", null, null))
        paused -> VideoPauseCall(this, videoId)()
        else -> VideoControlCall(this, videoId)()
    }

    /** Reports the room's video [videoId] ended: [action] is "ended", the first commit's videoStatusCall's one action. */
    suspend fun videoStatus(videoId: String, action: String) = videoStatusCall(this, videoId)

    /** Sends the room the host player's position [positionMs] of [video] (SyncVideoCoroutine). */
    @Suppress("UNCHECKED_CAST")
    suspend fun syncVideo(positionMs: Long, video: RoomVideoDto): Any? =
        (SyncVideoCoroutine(this, positionMs, video, null) as suspend () -> Any?)()

    /** When (elapsed time) and where this side last moved the room's video: the relative seek (BoundFunctionRef kind 0) holds that position for 1.5 s. */
    var lastPositionUpdate = 0L
    var cursor = 0L

    /** Moves the room's video to [positionMs] for everyone (BoundFunctionRef kinds 0 and 1). */
    fun setVideoPosition(positionMs: Long) {
        lastPositionUpdate = SystemClock.elapsedRealtime()
        cursor = positionMs
        runIfOpen({ appContainer.api.controlVideo(roomId, VideoControlBody("seek", positionMs, videoState.value?.video?.videoId)) }, false)
    }

    /** The server's preview of the video link [url] (its id, start, title): the add dialog's check before the link is added. */
    suspend fun requestRemote(url: String): Result<VideoPreviewDto> =
        ApiErrors.executeRequest { appContainer.api.previewVideo(roomId, VideoUrlBody(url)) }

    /**
     * The title of the video that [url] (video [videoId]) links to, through the first commit's preview loader
     * (app.room.VideoPreviewLoader: a 350 ms wait, then the server's preview); null when the server gives none or refuses the link.
     */
    suspend fun videoTitle(videoId: String, url: String): String? {
        val preview = androidx.compose.runtime.mutableStateOf<VideoPreviewDto?>(null)
        app.room.VideoPreviewLoader(
            app.youtube.YouTubeLink(videoId, 0L), this, preview, androidx.compose.runtime.mutableStateOf(null),
            androidx.compose.runtime.mutableStateOf(null), androidx.compose.runtime.mutableStateOf(false), androidx.compose.runtime.mutableStateOf(url),
        ).load()
        return preview.value?.title
    }

    /** Puts the video link [url] (video [videoId]) into the room (FetchRoomSnapshotAction); null when it is in, else the text to show. */
    suspend fun addVideo(videoId: String, url: String): String? = FetchRoomSnapshotAction(this, url)()?.message

    fun pkErrorMessage(error: Throwable): String = Companion.pkErrorMessage(error)

    fun clearError() {
        uiState.update { it.copy(error = null, message = null) }
    }

    /** Dismisses the shown notice: the error and the message are cleared. */
    fun resetStateLight() = clearError()

    override fun onCleared() {
        isClosed = true
        // Leaving the room leaves its voice and stops the voice service this room started.
        agoraController.disconnect()
        SesHizmeti.stop(appContainer.appContext, audioSessionId)
        hostJob?.cancel()
        tickerJob?.cancel()
    }

    // Last in the class body: joinRoom may run at once, and reads the members declared above.
    init {
        // Entering: the room (joinRoom), then a live room's red packets, a PK room's match and the room's ranking.
        viewModelScope.launch { RefreshRoomAction(this@RoomViewModel)() }
        // The room socket's events reach this room through RoomEventCollector (kind 1, onEvent; kind 7, the PK
        // match's start, end and cancel and the room's video).
        viewModelScope.launch { CollectRoomStateLambda(this@RoomViewModel)(this) }
        viewModelScope.launch { collectSomethingJob(this@RoomViewModel) }
        // Off a seat my mic is muted (roomFlowCollector), and the room's music plays only while I hold one (RoomFlowCollector2).
        viewModelScope.launch { roomFlowCollector(this@RoomViewModel) }
        viewModelScope.launch { RoomFlowCollector2(this@RoomViewModel)(this) }
        // My profile's invisibility and platform kick and mute powers (collectFlowJob2, RoomEventCollector kind 6).
        viewModelScope.launch { collectFlowJob2(this@RoomViewModel) }
        // What the voice session tells the room (CallSession.edges: gift flights, DJ music, media failures, …).
        viewModelScope.launch { collectRoomFlow() }
        // A song of the room's music that played to its end (CallSession.events): the next one plays while I hold a
        // seat, else the song is cleared (RoomStateRefresh, RoomEventCollector kind 8).
        viewModelScope.launch { RoomStateRefresh(this@RoomViewModel).run() }
        // While I speak on a seat the room is told so, at most every 30 s (CollectFlowJob, RoomEventCollector kind 3: seat.active).
        viewModelScope.launch { CollectFlowJob(this@RoomViewModel)(this) }
        // The room's rocket: read on entry (FetchRocketState), then every 20 seconds (rocketStatePoller).
        viewModelScope.launch {
            FetchRocketState(this@RoomViewModel)(this)
            while (!isClosed) rocketStatePoller(this@RoomViewModel)
        }
        // The room's channel is joined each time the socket connects.
        viewModelScope.launch {
            appContainer.realtime.connected.collect {
                if (it && !isClosed) runCatching { joinRoomChannel() }.onFailure { e ->
                    if (e !is kotlinx.coroutines.CancellationException) uiState.update { s -> s.copy(message = errorMessage(e)) }
                }
            }
        }
        // A platform admin's viewer list is read again every 10 seconds (the first commit's AdminRoleWatcher).
        viewModelScope.launch { AdminRoleWatcher(this@RoomViewModel)(this) }
        // With the device's AFK keep-alive on, the room and its seats are read again every minute (runAfkKeepAliveLoop).
        runAfkKeepAliveLoop()
    }

    companion object {
        /** Whether the music can go on to the next track: I hold a seat. */
        fun isSeatBlocked(state: RoomUiState): Boolean = state.mySeat != null

        fun errorMessage(error: Throwable): String = ApiErrors.userMessage(error)
        fun pkErrorMessage(error: Throwable): String = ApiErrors.userMessage(error)
        fun videoErrorMessage(error: Throwable): String = ApiErrors.userMessage(error)
    }
}
