/*
 * Keeps one Socket.IO connection to the room namespace and turns its server frames into RoomEvent
 * values on a single shared flow. It also offers suspend calls that emit a request and wait for
 * the server's ack. connect() removes any earlier socket, builds a websocket-only socket with the
 * token in the handshake auth, and registers every frame listener before it starts connecting.
 * Frames are decoded from a data envelope or as a bare object, then wrapped; frames that fail to
 * parse are dropped. Connection state and the last connect error are published as state flows, and
 * request() reports a missing socket or an ack timeout as ApiException.
 */
package app.events

import com.pelvalin.app.data.net.BetSettledEvent
import com.pelvalin.app.data.net.ChatClearedEvent
import com.pelvalin.app.data.net.ChatMessageEvent
import com.pelvalin.app.data.net.NotificationSettingsDto
import com.pelvalin.app.data.net.CpProposedEvent
import com.pelvalin.app.data.net.DmCallEvent
import com.pelvalin.app.data.net.DmConversation
import com.pelvalin.app.data.net.DmMessageEvent
import com.pelvalin.app.data.net.DmReadEvent
import com.pelvalin.app.data.net.DmTypingEvent
import com.pelvalin.app.data.net.FamilyChatDeletedEvent
import com.pelvalin.app.data.net.FamilyChatEvent
import com.pelvalin.app.data.net.GiftSentEvent
import com.pelvalin.app.data.net.GiftStatsResetEvent
import com.pelvalin.app.data.net.JoinAck
import com.pelvalin.app.data.net.LevelUpEvent
import com.pelvalin.app.data.net.NokaActedEvent
import com.pelvalin.app.data.net.NokaMovedEvent
import com.pelvalin.app.data.net.OkeyRackEvent
import com.pelvalin.app.data.net.OkeyTableEvent
import com.pelvalin.app.data.net.PacketDroppedEvent
import com.pelvalin.app.data.net.PacketExpiredEvent
import com.pelvalin.app.data.net.PacketGrabbedEvent
import com.pelvalin.app.data.net.PacketSettledEvent
import com.pelvalin.app.data.net.PkBattleEvent
import com.pelvalin.app.data.net.PkInviteEvent
import com.pelvalin.app.data.net.PkScoreEvent
import com.pelvalin.app.data.net.PouchClaimedEvent
import com.pelvalin.app.data.net.PouchRainEvent
import com.pelvalin.app.data.net.RocketAnnouncedEvent
import com.pelvalin.app.data.net.RocketExplodedEvent
import com.pelvalin.app.data.net.RoomDiceEvent
import com.pelvalin.app.data.net.RoomEventRoundEvent
import com.pelvalin.app.data.net.RoomHostAwayEvent
import com.pelvalin.app.data.net.RoomLevelUpEvent
import com.pelvalin.app.data.net.RoomModeEvent
import com.pelvalin.app.data.net.RoomMutedEvent
import com.pelvalin.app.data.net.RoomPkCancelledEvent
import com.pelvalin.app.data.net.RoomPkEndedEvent
import com.pelvalin.app.data.net.RoomPkMudEvent
import com.pelvalin.app.data.net.RoomPkStartedEvent
import com.pelvalin.app.data.net.RoomPkWhipEvent
import com.pelvalin.app.data.net.RoomPresenceEvent
import com.pelvalin.app.data.net.RoomUpdatedEvent
import com.pelvalin.app.data.net.RoomVideoEvent
import com.pelvalin.app.data.net.RoundOpenEvent
import com.pelvalin.app.data.net.RoundStatusEvent
import com.pelvalin.app.data.net.SeatApplicationsEvent
import com.pelvalin.app.data.net.SeatDecisionEvent
import com.pelvalin.app.data.net.SeatIdleWarningEvent
import com.pelvalin.app.data.net.SeatInvitedEvent
import com.pelvalin.app.data.net.SeatKickedEvent
import com.pelvalin.app.data.net.SeatUpdatedEvent
import com.pelvalin.app.data.net.SessionEndedEvent
import com.pelvalin.app.data.net.TlGuncellendiEvent
import com.pelvalin.app.data.net.TlHasatEvent
import com.pelvalin.app.data.net.TlSuIsteEvent
import com.pelvalin.app.data.net.UserFollowedEvent
import com.pelvalin.app.data.net.UserInvitedEvent
import com.pelvalin.app.data.net.VaultAnnouncedEvent
import com.pelvalin.app.data.net.ViewerCountEvent
import com.pelvalin.app.data.net.WalletUpdatedEvent
import com.pelvalin.app.ui.room.SeatEmojiEvent
import com.pelvalin.app.ui.room.okey.OkeyAnnouncedEvent

import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter

import java.net.URI

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

import org.json.JSONObject

import timber.log.Timber

/**
 * Socket.IO client for the `/room` namespace.
 *
 * The token travels in the handshake `auth` map.
 */
public class RoomSocketClient(val json: Json) {
    /**
     * Set only by connect() and cleared by disconnect(); a non-null socket may still be offline or
     * retrying, so connected is the flag to check for a live link.
     */
    public var socket: Socket? = null
        private set
    /**
     * Holds the token of the latest connect() call until disconnect(); token below is a read-only
     * alias of it.
     */
    public var authToken: String? = null
        private set
    public val token: String? get() = authToken

    /**
     * With no replay, events emitted while nothing collects are lost; with 256 buffer slots and
     * DROP_OLDEST, tryEmit never fails, and a collector more than 256 events behind loses the
     * oldest ones.
     */
    private val _events = MutableSharedFlow<RoomEvent>(
        replay = 0,
        extraBufferCapacity = 256,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    public val events: SharedFlow<RoomEvent> = _events.asSharedFlow()

    /**
     * With Integer.MAX_VALUE extra capacity, emitters practically never reach the SUSPEND policy,
     * and late collectors get nothing replayed.
     */
    private val ackBus = MutableSharedFlow<Any?>(0, Integer.MAX_VALUE, BufferOverflow.SUSPEND)
    public val acks: SharedFlow<Any?> = ackBus.asSharedFlow()

    /**
     * True only from an EVENT_CONNECT until the next disconnect, connect error or disconnect()
     * call.
     */
    private val _connected = MutableStateFlow(false)
    public val connected: StateFlow<Boolean> = _connected.asStateFlow()
    public val connection: RoomSocketClient get() = this

    // The listener classes (RoomKickListener, SocketListener) write the flag and the event flow directly.
    internal val connectedState: MutableStateFlow<Boolean> get() = _connected
    /**
     * eventBus and primaryEvents both return the same _events instance, so anything emitted
     * through either reaches collectors of events.
     */
    internal val eventBus: MutableSharedFlow<RoomEvent> get() = _events
    internal val primaryEvents: MutableSharedFlow<RoomEvent> get() = _events
    // The GOLD balance the last wallet.updated frame carried (DispatchLambda kind 9 writes it).
    internal val goldBalance = MutableStateFlow<Long?>(null)

    /**
     * Holds the text of the most recent connect error; a successful connect and disconnect() both
     * reset it to null.
     */
    private val _lastError = MutableStateFlow<String?>(null)
    public val lastError: StateFlow<String?> = _lastError.asStateFlow()

    /** The user's notification switches as last known; the family chat reads its switch here. */
    public val settingsFlow = MutableStateFlow(NotificationSettingsDto())

    /**
     * Always starts from a clean state. disconnect() first drops the old socket's listeners, so
     * that socket can no longer feed _events or change the connected flag. A new socket is then
     * built with reconnection on, so the library retries by itself after a drop.
     */
    public fun connect(token: String) {
        disconnect()
        authToken = token
        val opts = IO.Options().apply {
            path = "/socket"
            transports = arrayOf("websocket")
            auth = mapOf("token" to token)
            reconnection = true
        }
        // The base URL comes from the pelvalin.socket.url system property, or a built-in default
        // when it is unset, and the namespace is appended to it.
        val s = IO.socket(URI.create(System.getProperty("pelvalin.socket.url", "https://api.liveroom.example") + "/room"), opts)
        // A successful connect clears any earlier error.
        // Every connect after the first one of this socket is a reconnect.
        var connectedBefore = false
        // connectedBefore lives in this connect() call, so a fresh connect() starts at false
        // again. The flag is set after the check, so the first connect of each new socket emits no
        // Reconnected event.
        s.on(Socket.EVENT_CONNECT) {
            _connected.value = true
            _lastError.value = null
            if (connectedBefore) _events.tryEmit(Reconnected)
            connectedBefore = true
        }
        // This also fires when the library loses the link before retrying; the flag stays false
        // until the next EVENT_CONNECT.
        s.on(Socket.EVENT_DISCONNECT) { _connected.value = false }
        s.on(Socket.EVENT_CONNECT_ERROR) { err ->
            _connected.value = false
            // The first argument may be an Exception, the server's { message } object or another
            // object; its message is preferred, else toString. With no arguments msg is null.
            val msg = (err.firstOrNull() as? Exception)?.message
                ?: (err.firstOrNull() as? JSONObject)?.optString("message")
                ?: err.firstOrNull()?.toString()
            _lastError.value = msg
            // Only these two exact messages trigger a logout; any other error stays in lastError
            // while reconnection keeps trying.
            if (msg == "INVALID_TOKEN" || msg == "USER_NOT_FOUND") {
                _events.tryEmit(RoomLogout)
            }
        }
        // Emits RoomLogout without touching the connected flag or lastError; the frame's arguments
        // are only logged.
        s.on("auth.expired") { err ->
            Timber.w("room socket: auth expired %s", err)
            _events.tryEmit(RoomLogout)
        }
        // The frame's arguments are ignored, and every kick emits the same RoomKicked value.
        s.on("room.kicked") {
            _events.tryEmit(RoomKicked)
        }

        // All registrations run before s.connect() below, so frames that arrive right after the
        // handshake already have listeners.
        s.registerListener("seat.kicked", SeatKickedEvent.serializer()) { SeatKickedItem(it) }
        s.registerListener("seat.idle_warning", SeatIdleWarningEvent.serializer()) { SeatIdleWarningItem(it) }
        // Joins and leaves share RoomPresenceEvent; only the wrapper type records which one
        // happened.
        s.registerListener("room.user_joined", RoomPresenceEvent.serializer()) { RoomUserJoined(it) }
        s.registerListener("room.user_left", RoomPresenceEvent.serializer()) { RoomUserLeft(it) }
        s.registerListener("red_packet.dropped", PacketDroppedEvent.serializer()) { PacketDropped(it) }

        s.registerListener("room.level_up", RoomLevelUpEvent.serializer()) { RoomLevelUp(it) }
        s.registerListener("seat.applications", SeatApplicationsEvent.serializer()) { SeatApplicationsItem(it) }
        s.registerListener("seat.invited", SeatInvitedEvent.serializer()) { SeatInvitedItem(it) }
        // Accept and reject share SeatDecisionEvent; the Boolean passed to SeatDecisionItem is
        // true only for the accepted frame.
        s.registerListener("seat.application_accepted", SeatDecisionEvent.serializer()) {
            SeatDecisionItem(it, true)
        }
        s.registerListener("seat.application_rejected", SeatDecisionEvent.serializer()) {
            SeatDecisionItem(it, false)
        }
        s.registerListener("room.dice", RoomDiceEvent.serializer()) { DiceItem(it) }
        s.registerListener("room.updated", RoomUpdatedEvent.serializer()) { RoomUpdatedMessage(it) }
        s.registerListener("room.mode", RoomModeEvent.serializer()) { RoomModeMessage(it) }
        s.registerListener("noka.moved", NokaMovedEvent.serializer()) { NokaMoved(it) }
        s.registerListener("noka.acted", NokaActedEvent.serializer()) { NokaActedReceived(it) }
        s.registerListener("room.muted", RoomMutedEvent.serializer()) { RoomMutedMessage(it) }
        s.registerListener("room.gift_stats_reset", GiftStatsResetEvent.serializer()) { RoomGiftStatsReset(it) }
        s.registerListener("chat.cleared", ChatClearedEvent.serializer()) { ChatClearedItem(it) }
        s.registerListener("room.event_round", RoomEventRoundEvent.serializer()) { RoomEventRound(it) }
        s.registerListener("red_packet.grabbed", PacketGrabbedEvent.serializer()) { PacketGrabbed(it) }
        s.registerListener("red_packet.expired", PacketExpiredEvent.serializer()) { PacketExpired(it) }
        s.registerListener("red_packet.settled", PacketSettledEvent.serializer()) { PacketSettled(it) }
        s.registerListener("vault.announced", VaultAnnouncedEvent.serializer()) { VaultAnnounced(it) }
        s.registerListener("chat.message", ChatMessageEvent.serializer()) { ChatMessageItem(it) }
        s.registerListener("seat.emoji", SeatEmojiEvent.serializer()) { SeatEmojiItem(it) }
        s.registerListener("gift.sent", GiftSentEvent.serializer()) { GiftSentWrapper(it) }
        s.registerListener("seat.updated", SeatUpdatedEvent.serializer()) { SeatsUpdatedItem(it) }
        s.registerListener("viewer.count", ViewerCountEvent.serializer()) { ViewerCountWrapper(it) }
        s.registerListener("session.ended", SessionEndedEvent.serializer()) { SessionEndedItem(it) }
        // The wrapper returns null when battle is missing, and registerListener then emits nothing
        // for that frame; pk.ended below behaves the same way.
        s.registerListener("pk.started", PkBattleEvent.serializer()) { it.battle?.let { b -> PkStarted(b) } }
        s.registerListener("pk.score", PkScoreEvent.serializer()) { PkScore(it) }
        s.registerListener("pk.ended", PkBattleEvent.serializer()) { it.battle?.let { b -> PkEnded(b) } }
        s.registerListener("pk.invited", PkInviteEvent.serializer()) { PkInvited(it) }
        // PK invite status frames share the invite payload; the suffix tells them apart.
        for (suffix in listOf("declined", "cancelled", "expired")) {
            // Each loop pass has its own suffix, so pk.declined, pk.cancelled and pk.expired each
            // build a PkInviteClosed with their own suffix and the invite's battleId. The other
            // invite fields are not passed on.
            s.registerListener("pk.$suffix", PkInviteEvent.serializer()) {
                PkInviteClosed(it.battleId, suffix)
            }
        }
        // The roompk lifecycle frames take the raw path: the whole top-level object is decoded,
        // and a first argument that is not a JSONObject is ignored.
        s.registerRawListener("roompk.started", RoomPkStartedEvent.serializer()) {
            RoomPkStartedMessage(it)
        }
        s.registerRawListener("roompk.ended", RoomPkEndedEvent.serializer()) {
            RoomPkEndedMessage(it)
        }
        s.registerRawListener("roompk.cancelled", RoomPkCancelledEvent.serializer()) {
            RoomPkCancelledMessage(it)
        }
        // Unlike the lifecycle frames above, whip and mud are read from the data envelope.
        s.registerListener("roompk.whip", RoomPkWhipEvent.serializer()) { RoomPkWhipMessage(it) }
        s.registerListener("roompk.mud", RoomPkMudEvent.serializer()) { RoomPkMudMessage(it) }
        s.registerListener("tarzland.updated", TlGuncellendiEvent.serializer()) { TlUpdatedItem(it) }
        s.registerListener("tarzland.harvested", TlHasatEvent.serializer()) { TlHarvestItem(it) }
        s.registerListener("tarzland.ask", TlSuIsteEvent.serializer()) { TlSuIsteWrapper(it) }
        s.registerListener("rocket.exploded", RocketExplodedEvent.serializer()) {
            RocketExploded(it)
        }
        s.registerListener("rocket.announced", RocketAnnouncedEvent.serializer()) {
            RocketAnnounced(it)
        }
        s.registerListener("pouch.rain", PouchRainEvent.serializer()) { PouchRain(it) }
        s.registerListener("pouch.claimed", PouchClaimedEvent.serializer()) {
            PouchClaimed(it)
        }
        s.registerListener("okey.announced", OkeyAnnouncedEvent.serializer()) { OkeyAnnouncedWrapper(it) }
        s.registerListener("room.host_away", RoomHostAwayEvent.serializer()) { RoomHostAwayWrapper(it) }
        // These frames arrive as the bare object, without the `data` envelope.
        s.registerRawListener("room.video", RoomVideoEvent.serializer()) { RoomVideoUpdate(it) }
        s.registerRawListener("okey.table", OkeyTableEvent.serializer()) { OkeyTableWrapper(it) }
        s.registerRawListener("okey.rack", OkeyRackEvent.serializer()) { OkeyRackWrapper(it) }
        // The payload is decoded only to check it and is then discarded. A valid frame emits the
        // WalletRefreshNeeded value, while a frame that fails to decode emits nothing.
        s.registerListener("wallet.updated", WalletUpdatedEvent.serializer()) { WalletRefreshNeeded }
        s.registerListener("dm.message", DmMessageEvent.serializer()) { DmIncomingItem(it) }
        s.registerListener("dm.call", DmCallEvent.serializer()) { DmCallItem(it) }
        s.registerListener("dm.typing", DmTypingEvent.serializer()) { DmTypingItem(it) }
        s.registerListener("dm.read", DmReadEvent.serializer()) { DmSeenItem(it) }
        s.registerListener("dm.conversation", DmConversation.serializer()) { ConversationChangedItem(it) }
        s.registerListener("user.followed", UserFollowedEvent.serializer()) { UserFollowedItem(it) }
        s.registerListener("user.level_up", LevelUpEvent.serializer()) { LevelUpItem(it) }
        s.registerListener("user.invited", UserInvitedEvent.serializer()) { UserInvitedItem(it) }
        s.registerListener("cp.proposed", CpProposedEvent.serializer()) { CpProposedItem(it) }
        s.registerListener("family.chat", FamilyChatEvent.serializer()) { FamilyChatItem(it) }
        s.registerListener("family.chat_deleted", FamilyChatDeletedEvent.serializer()) { FamilyChatDeletedItem(it) }
        s.registerListener("game.round.open", RoundOpenEvent.serializer()) { RoundOpenItem(it) }
        // Locked, settled and cancelled frames share RoundStatusEvent, so the listener alone
        // decides which wrapper type collectors receive.
        s.registerListener("game.round.locked", RoundStatusEvent.serializer()) { RoundLockedUpdate(it) }
        s.registerListener("game.round.settled", RoundStatusEvent.serializer()) { RoundSettledItem(it) }
        s.registerListener("game.round.cancelled", RoundStatusEvent.serializer()) {
            RoundCancelledUpdate(it)
        }
        // Settlements and refunds share one payload; the event name sets the flag.
        s.registerListener("game.bet.settled", BetSettledEvent.serializer()) {
            BetSettledUpdate(it, false)
        }
        s.registerListener("game.bet.refunded", BetSettledEvent.serializer()) {
            BetSettledUpdate(it, true)
        }

        // The field is set before connect() so that requests and disconnect() can reach this
        // socket while the handshake is still running.
        socket = s
        s.connect()
    }

    /**
     * off() runs before disconnect(), so the EVENT_DISCONNECT listener is already gone when the
     * link closes; that is why the connected flag is reset here by hand. With no socket, the ?.
     * calls do nothing and the fields are still reset.
     */
    public fun disconnect() {
        socket?.off()
        socket?.disconnect()
        socket = null
        authToken = null
        _connected.value = false
        _lastError.value = null
    }

    /**
     * Sends roomId and waits up to 10 s for the ack. A timeout or a missing socket reaches the
     * caller as ApiException from request(), while a null ack payload yields a default JoinAck
     * rather than an error.
     */
    public suspend fun joinRoom(roomId: Long): JoinAck {
        val payload = JSONObject().put("roomId", roomId)
        val raw = request("room.join", payload, timeoutMs = 10_000L)
        if (raw != null) {
            // A reply that does not match JoinAck makes the decoder throw, and that exception
            // reaches the caller.
            return json.decodeFromJsonElement(JoinAck.serializer(), raw)
        }
        return JoinAck()
    }

    public suspend fun sendChat(
        roomId: Long,
        text: String,
        imageUrl: String? = null,
    ): Unit {
        val payload = JSONObject()
            .put("roomId", roomId)
            .put("text", text)
        // imageUrl is left out of the payload when null, not sent as a null field. The ack body is
        // discarded, so success only means the server answered within 10 s.
        if (imageUrl != null) payload.put("imageUrl", imageUrl)
        request("chat.send", payload, timeoutMs = 10_000L)
    }

    public suspend fun sendNokaMove(roomId: Long, x: Float, y: Float): Unit {
        // x and y go out as JSON numbers; as with the other send calls, the ack body is ignored
        // and only failures reach the caller.
        val payload = JSONObject().put("roomId", roomId).put("x", x).put("y", y)
        request("noka.move", payload, timeoutMs = 10_000L)
    }

    public suspend fun sendNokaAction(roomId: Long, targetId: Long, act: String): Unit {
        val payload = JSONObject()
            .put("roomId", roomId)
            .put("targetId", targetId)
            .put("act", act)
        request("noka.act", payload, timeoutMs = 10_000L)
    }

    /** Returns null when not connected or when the server does not answer within 3 s. */
    public suspend fun requestServerTime(): Any? {
        val s = socket
        // Unlike request(), this also checks the connected flag and returns null instead of
        // throwing, so callers can poll it without handling ApiException.
        return if (s != null && _connected.value) {
            // The scope of the timeout block is what timeSync receives as its scope argument.
            withTimeoutOrNull(3_000L) { timeSync(s, this) }
        } else {
            null
        }
    }

    /**
     * A thin alias of sendChat; here imageUrl has no default, so callers must pass it, even when
     * it is null.
     */
    public suspend fun sendMessage(roomId: Long, text: String, imageUrl: String?): Unit = sendChat(roomId, text, imageUrl)

    /**
     * The as? cast turns null, and any reply that is not a PollSample, into null.
     */
    public suspend fun syncTime(): PollSample? = requestServerTime() as? PollSample

    /**
     * Same as request() with the caller's timeout: it returns the raw ack JSON and throws the same
     * ApiException codes.
     */
    public suspend fun emitWithAck(event: String, payload: JSONObject, timeoutMs: Long): JsonElement? =
        request(event, payload, timeoutMs)

    public suspend fun request(
        event: String,
        payload: JSONObject,
        timeoutMs: Long,
    ): JsonElement? {
        // Only the socket's presence is checked here, not the connected flag, so NOT_CONNECTED
        // comes only before connect() or after disconnect().
        val s = socket
            ?: throw ApiException(0, "NOT_CONNECTED", "Bağlantı yok", null, null)
        return try {
            withTimeout(timeoutMs) {
                emitCoroutine(s, event, payload, this@RoomSocketClient)
            }
        } catch (_: kotlinx.coroutines.TimeoutCancellationException) {
            throw ApiException(0, "TIMEOUT", "Sunucu yanıt vermedi. Bağlantını kontrol edip tekrar dene.", null, null)
        }
    }

    /**
     * Listens for [event], takes the payload out of its `data` envelope,
     * decodes it with [serializer] and emits the wrapped [RoomEvent].
     * Parse failures are logged and dropped.
     */
    public fun <T : Any> Socket.registerListener(
        event: String,
        serializer: KSerializer<T>,
        wrap: (T) -> RoomEvent?,
    ) {
        // Declared as a Socket extension inside the client so it can use this client's json and
        // _events. Because runCatching is inline, each return@Listener leaves the whole listener.
        on(event, Emitter.Listener { args ->
            runCatching {
                // A frame with no arguments, an envelope with no data, or a payload that
                // decodeFromJsonElementSafe turns into null is dropped without a log line; only
                // thrown exceptions reach onFailure.
                val raw = args.firstOrNull() ?: return@Listener
                val data = unwrapData(raw, json) ?: return@Listener
                val parsed = json.decodeFromJsonElementSafe(serializer, data) ?: return@Listener
                wrap(parsed)?.let { _events.tryEmit(it) }
            }.onFailure { err -> Timber.w(err, "room socket: %s parse error", event) }
        })
    }

    // No { data } unwrap — deserialize the whole payload directly.
    public fun <T : Any> Socket.registerRawListener(
        event: String,
        serializer: KSerializer<T>,
        wrap: (T) -> RoomEvent,
    ) {
        // Unlike registerListener, decoding errors here are thrown by decodeFromString and logged
        // by onFailure, and wrap must always return an event.
        on(event, Emitter.Listener { args ->
            runCatching {
                // Only a JSONObject first argument is accepted; a JSONArray, a string or a missing
                // argument returns silently.
                val obj = args.firstOrNull() as? JSONObject ?: return@Listener
                // The object is turned back into a string and decoded as a whole, so every field
                // is read from the top level.
                val parsed = json.decodeFromString(serializer, obj.toString())
                _events.tryEmit(wrap(parsed))
            }.onFailure { err -> Timber.w(err, "room socket: %s parse error", event) }
        })
    }
}
