package app.room3

import com.pelvalin.app.data.net.RoomNoticeDto
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.ModeratorPowerUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Main suspend worker for entering/loading a room.
 *
 * Everything needed to get from "screen appears" to "main state is ready" runs
 * here as an ordered `run(scope)` call.
 */
internal class RoomEntryCoroutine(private val viewModel: RoomViewModel) {
    /**
     * Only the room detail is required. If it fails, the error is set and run returns before any
     * room state is emitted.
     */
    suspend fun run(scope: CoroutineScope) {
        scope.launch { viewModel.refreshMySeller() }

        // Resolve my own user id, fetching the profile if the state has none yet.
        var me: Long? = viewModel.uiState.value.myId
        // If the profile fetch fails, me stays null, so the user is never host and the assistant
        // line is skipped.
        if (me == null) {
            val profile = ApiErrors.executeRequestCatching { viewModel.fetchMe() }.getOrNull()
            if (profile != null) {
                viewModel.appContainer.setProfile(profile)
                me = profile.id
            }
        }

        // The four main requests are independent; start them together.
        val detailCall = scope.async {
            ApiErrors.executeRequestCatching {
                viewModel.roomLoader()
            }
        }
        val giftCall = scope.async {
            ApiErrors.executeRequestCatching {
                viewModel.mainGiftLoader()
            }
        }
        val pkCall = scope.async {
            ApiErrors.executeRequestCatching { viewModel.roomRepository.fetchRoomPk(viewModel.roomId) }
        }
        // The platform's room notice, through the first commit's RoomLeaveHandler (RoomNoticeCoroutine: roomNotice).
        val noticeCall = scope.async { RoomLeaveHandler(viewModel)(this) }
        scope.launch { viewModel.loadMyMutes() } // best-effort — kept out of the awaited set

        val detail = detailCall.await().getOrElse {
            viewModel.uiState.update { state -> state.copy(error = ApiErrors.userMessage(it)) }
            return
        }
        // A null id never matches the owner, so an unknown user is always treated as a viewer.
        val isHost = me != null && detail.ownerUserId == me

        // A failed best-effort gift load becomes an empty list rather than
        // blocking room entry. Lucky gifts are left out.
        val gifts = giftCall.await().getOrNull()
            ?.filter { !it.isLucky }
            .orEmpty()

        // This is the first line of the chat:
        // • The host sees the "Go live" hint; • The viewer sees the host's
        // welcome message, if set, or a Turkish onboarding message if not.
        val now = viewModel.nextSequence()
        val welcomeText = if (isHost) {
            "Yayındasın! İzleyicilerine merhaba de 👋"
        } else {
            val hostWelcome = detail.welcomeMessage?.takeIf { it.isNotBlank() }
            if (hostWelcome != null) {
                "📣 ${detail.welcomeMessage}"
            } else {
                val me = viewModel.appContainer.profileState.value?.displayName
                val prefix = if (me.isNullOrBlank()) "Odamıza hoş geldiniz!" else "$me, odamıza hoş geldiniz!"
                "$prefix Lütfen saygılı ve nazik ol."
            }
        }
        val openingLine = ChatLine(id = now, name = "", text = welcomeText, kind = MessageKind.System)

        // Client-side assistant for viewers: a brief welcome and instruction is
        // shown only on the FIRST visit to the room (visited rooms are kept per
        // user in SharedPreferences). It stays on this device only.
        // • Only when the room is LIVE.
        var assistantLine: ChatLine? = null
        // The assistant line is only for non-host viewers with a known id in a live room.
        if (!isHost && me != null && detail.status == "live") {
            val assistantContext = viewModel.appContainer.context
            val userId = me
            val roomId = viewModel.roomId
            // Any failure reading or writing prefs counts as a repeat visit, so no assistant line
            // is shown.
            val firstVisit = runCatching {
                val prefs = assistantContext.applicationContext
                    .getSharedPreferences("oda_asistani", Context.MODE_PRIVATE)
                val key = "odalar_$userId"
                // Visited rooms are stored as comma-separated ids per user. An empty or bad entry
                // is dropped by toLongOrNull, so "12,,40" gives [12, 40].
                val visitedRooms = (prefs.getString(key, "") ?: "")
                    .split(',').mapNotNull { it.toLongOrNull() }.toMutableList()
                if (roomId in visitedRooms) {
                    false
                } else {
                    // Keep at most 500 rooms.
                    val updated = (visitedRooms + roomId).takeLast(500)
                    prefs.edit().putString(key, updated.joinToString(",")).apply()
                    true
                }
            }.getOrDefault(false)
            if (firstVisit) {
                val isim = (viewModel.appContainer.profileState.value?.displayName ?: "").trim()
                val karsilama =
                    if (isim.isEmpty()) "Hoş geldin!" else "Hoş geldin $isim!"
                assistantLine = ChatLine(
                    id = viewModel.nextSequence(),
                    name = "",
                    text = "🤖 Nova Asistan: $karsilama" +
                        " Hediye göndermek için 🎁, mikrofona çıkmak için" +
                        " boş koltuğa dokun. Oda kurallarına uymayı unutma.",
                    kind = MessageKind.System,
                )
            }
        }

        // PK state: only a PK battle that is already active is taken over.
        val pk = pkCall.await().getOrNull()?.battle
            ?.takeIf { it.status == "active" }

        // If the notice call fails, it contributes nothing.
        val noticeLine = (noticeCall.await().getOrNull() as RoomNoticeDto?)
            ?.takeIf { it.enabled && !it.text.isNullOrBlank() }
            ?.let {
                ChatLine(
                    id = viewModel.nextSequence(),
                    name = "",
                    text = "🛡️ ${it.text}",
                    kind = MessageKind.System,
                )
            }
        // Chat order is opening line, notice, then assistant. Absent lines are dropped.
        val messages = listOfNotNull(openingLine, noticeLine, assistantLine)

        // Emit the loaded room state in one update.
        viewModel.uiState.update {
            // One update lets observers see the loaded room, messages and flags together.
            it.copy(
                room = detail,
                sessionId = detail.currentSessionId,
                seatCount = detail.seatCount,
                seats = detail.seats,
                chat = messages,
                gifts = gifts,
                myId = me,
                isHost = isHost,
                pk = pk,
                staff = viewModel.appContainer.profileState.value
                    ?.let(ModeratorPowerUtils::resolvePowers)?.rooms == true,
                staffBan = viewModel.appContainer.profileState.value
                    ?.let(ModeratorPowerUtils::resolvePowers)?.ban == true,
            )
        }

        // An offline room still gets its state, but none of the polling, jobs or socket work below
        // runs.
        if (detail.status != "live") {
            viewModel.uiState.update {
                it.copy(offlineMessage = if (isHost) "Yayının kapalı" else "Yayın şu an kapalı")
            }
            return
        }

        // The previous poller is cancelled before it is replaced, so re-entry never leaves two
        // running. It lives in viewModelScope, not scope.
        viewModel.musicPollingJob?.cancel()
        viewModel.musicPollingJob = viewModel.viewModelScope.launch { viewModel.startMusicPolling() }
        if (detail.mode != "normal") viewModel.restartTicker()
        if (detail.mode == "pk") viewModel.startVideo()
        // Sync is requested for the host, or for a viewer when the room has no password.
        if (detail.mode == "video" && (isHost || !detail.hasPassword)) {
            viewModel.requestSync()
        }
        if (detail.kind == "audio_room") {
            scope.launch { viewModel.resetCylaRaCounters() }
        }
        // The pouch rains, through the first commit's RefreshRoomAction2 (loadPouchRains).
        scope.launch { RefreshRoomAction2(viewModel)(this) }
        scope.launch { viewModel.loadRoomTrack() }
        // The viewers, through the first commit's RefreshRoomCoroutine (refreshViewers).
        scope.launch(block = RefreshRoomCoroutine(viewModel, null) as suspend CoroutineScope.() -> Unit)
        scope.launch { viewModel.syncWallet() }
        scope.launch { viewModel.syncRoomState() }
        scope.launch { viewModel.syncRoomFlags() }
        // The room's moderators (the first commit's fetchModeratorsJob), so a moderator among the viewers has the tools.
        scope.launch { viewModel.fetchModeratorsJob() }
        if (isHost) {
            // Any earlier heartbeat is cancelled first, so only one host heartbeat runs.
            viewModel.hostJob?.cancel()
            viewModel.hostJob = viewModel.viewModelScope.launch { viewModel.runHostHeartbeat() }
        }

        // (Re)connect the realtime socket when the token changed or it is not open.
        val container = viewModel.appContainer
        val token = container.session.token()
        if (token != null) {
            val realtime = container.realtime
            // The socket is only reconnected when none exists or it holds a different token.
            if (realtime.socket == null || realtime.token != token) {
                realtime.connect(token)
            }
        }
        // The channel is joined only if the connection reports connected at this moment.
        if (container.realtime.connected.value) {
            viewModel.joinRoomChannel()
        }
        scope.launch { viewModel.onRoomEntered(detail, isHost) }
    }
}
