/*
 * Drives the Okey table screen of one room. It keeps a single UI state flow and sends one-off
 * sound and animation events on a small shared flow. Seat, leave, kick, draw and discard requests
 * all pass through runAction, which blocks overlapping requests, applies any table snapshot the
 * server returns, and re-fetches state for a fixed set of error codes. applyTable and
 * applyRackState share the lastClosedId, lastTableId and lastTableVersion counters so that late or
 * stale updates are dropped. The 28-slot rack layout (2 rows of 14) is mirrored in a per-room
 * cache held in the companion object, so a new instance can restore a player's own tile order.
 */
package app.okey

import android.os.SystemClock
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.arena.ServerClockSync
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.Net
import com.pelvalin.app.data.net.OkeyColorNum
import com.pelvalin.app.data.net.OkeyStateDto
import com.pelvalin.app.data.net.OkeyTableView
import java.util.TreeMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import rack.RackLayout
import app.room3.ToggleAction

/**
 * roomId is the prefix of every rack cache key, so two instances for the same room read and evict
 * the same cache entries.
 */
class OkeyTableViewModel(
    internal val appContainer: AppState,
    @JvmField internal val roomId: Long,
) : ViewModel() {
    /**
     * The 28 nulls are the empty 2x14 slot layout. The profile id is read once here, so a later
     * profile change does not reach this initial state.
     */
    @JvmField internal val uiState = MutableStateFlow(
        OkeyUiState(
            false, null, emptyList(), MutableList<Int?>(28) { null }, null, null, false, false, null,
            appContainer.profileState.value?.id, false, null,
        )
    )
    val uiStateFlow: StateFlow<OkeyUiState> = uiState.asStateFlow()

    /**
     * tryEmit never suspends here: with 8 extra slots and DROP_OLDEST, a slow collector loses the
     * oldest events instead of blocking the caller. With no collector at all, the event is simply
     * lost.
     */
    private val eventFlow = MutableSharedFlow<SharedEventsKind>(
        extraBufferCapacity = 8,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val sharedEvents: SharedFlow<SharedEventsKind> = eventFlow.asSharedFlow()

    /**
     * Highest rack version applied for lastTableId. It starts at -1 so version 0 of the first
     * table passes the check in applyRackState.
     */
    @JvmField internal var lastTableVersion = -1L
    private var lastTableId = 0L
    // Kapanan masaların en büyük kimliği; bu masalara ait geç gelen yanıtlar yok sayılır.
    private var lastClosedId = 0L
    /**
     * Bumped when createTable applies a snapshot. syncState compares it before and after its fetch
     * to tell whether another request changed the table meanwhile.
     */
    private var requestSeq = 0L
    private var stateJob: Job? = null
    private var turnJob: Job? = null
    private var pingJob: Job? = null
    var toggleAction: ToggleAction? = null
    var rackBounds: Rect? = null
    /**
     * Target slot (0..27) for the next drawn tile. drawTile sets it, and applyRackState consumes
     * it when that tile arrives.
     */
    private var pendingDrop: Int? = null
    var deckBounds: Rect? = null
    internal val serverClock = ServerClockSync()

    /**
     * Every job here runs in viewModelScope, so it is cancelled with the ViewModel. startObserving
     * and startHeartbeat also guard against starting twice.
     */
    init {
        viewModelScope.launch { refreshList() }
        viewModelScope.launch { refreshProfile() }
        viewModelScope.launch { collectSharedEvents() }
        startObserving()
        startHeartbeat()
    }

    /**
     * Only turnJob is cancelled by hand; the other jobs end when the framework cancels
     * viewModelScope after this call.
     */
    override fun onCleared() {
        turnJob?.cancel()
    }

    fun setError(m: String) {
        uiState.update { it.copy(message = m) }
    }

    fun clearPending() {
        uiState.update { it.copy(message = null) }
    }

    // --- Masaya otur ---

    fun takeSeat(seat: Int) {
        // This local check rejects a second seat before any request is sent.
        if (uiState.value.mySeat != null) {
            setError("Zaten masada oturuyorsun.")
            return
        }
        // onDone runs after both success and failure, so observation restarts once the seat
        // request ends. startObserving does nothing while the earlier job is still active.
        runAction({ startObserving() }) { SeatRequest(this, seat).run() }
    }

    fun leave() = runAction(null) { OkeyLeaveSuspend(this)() as OkeyStateDto }

    fun kick(seat: Int) = runAction(null) { OkeyKickSuspend(this, seat)() as OkeyStateDto }

    // --- Tur ---

    fun drawTile(source: String, drop: Offset?) {
        // pendingDrop is cleared first, so a drop point from an earlier, rejected attempt can
        // never be applied to this draw.
        val state = uiState.value
        pendingDrop = null
        if (!state.isMyTurn) {
            setError("Sıra sende değil.")
            return
        }
        if (!state.canDraw) {
            setError("Taşı çektin, şimdi bir taş at.")
            return
        }
        // Istakaya bırakıldıysa çekilen taş o yuvaya oturtulacak (2 satır x 14 sütun).
        pendingDrop = drop?.let { point ->
            rackBounds?.let { grid ->
                val width = grid.right - grid.left
                // A zero or negative size would divide by zero in the slot maths below, so such
                // bounds count as "no drop target".
                if (width <= 0f) return@let null
                val height = grid.bottom - grid.top
                if (height <= 0f) return@let null
                // A point up to a quarter of the rack height above its top still counts, and any
                // point below the top falls into row 1 because of coerceIn. Example: left 0, width
                // 700, top 1000, height 200; point (360, 1150) gives column 360/50 = 7 and row
                // 150/100 = 1, so slot 21.
                if (point.x < grid.left || point.x > grid.right ||
                    point.y < grid.top - height / 4f
                ) {
                    return@let null
                }
                val column = ((point.x - grid.left) / (width / 14)).toInt().coerceIn(0, 13)
                val row = ((point.y - grid.top) / (height / 2f)).toInt().coerceIn(0, 1)
                row * 14 + column
            }
        }
        runAction(null, drawTileRequest(this, source))
    }

    /**
     * The checks run in order: selection, then turn, then phase. The first one that fails sets the
     * only error shown.
     */
    fun discardSelected(finish: Boolean) {
        val state = uiState.value
        val index = state.selected
        if (index == null) {
            setError(
                if (finish) "Bitirmek için önce ıstakadan bitiş taşını seç."
                else "Önce ıstakadan atacağın taşı seç."
            )
            return
        }
        if (!state.isMyTurn) {
            setError("Sıra sende değil.")
            return
        }
        if (!state.canDiscard) {
            setError("Önce taş çek: desteye ya da soldakinin taşına dokun.")
            return
        }
        // The selection is cleared after the request completes, whatever its outcome.
        runAction({ uiState.update { it.copy(selected = null) } }, discardTileRequest(this, index, finish))
    }

    fun selectTile(index: Int) {
        uiState.update { it.copy(selected = if (it.selected == index) null else index) }
    }

    // Sürükle / çift dokun: taşı seçip doğrudan atar.
    fun discardTileAt(index: Int) {
        // Turn and phase are checked before the selection changes, so a rejected gesture leaves
        // the old selection. discardSelected then checks them again with the new index.
        val state = uiState.value
        if (!state.isMyTurn || !state.canDiscard) {
            setError(
                if (!state.isMyTurn) "Sıra sende değil."
                else "Önce taş çek: desteye ya da soldakinin taşına dokun."
            )
            return
        }
        uiState.update { it.copy(selected = index) }
        discardSelected(false)
    }

    fun finishWithTile(index: Int) {
        val state = uiState.value
        if (!state.isMyTurn || !state.canDiscard) {
            setError(
                if (!state.isMyTurn) "Sıra sende değil."
                else "Önce taş çek: desteye ya da soldakinin taşına dokun."
            )
            return
        }
        uiState.update { it.copy(selected = index) }
        discardSelected(true)
    }

    // --- Yuva dizimi ---

    fun sortRack(mode: (List<Int>, OkeyColorNum?) -> List<Int?>) {
        // mode gets the tile list and the table's okey indicator. With no table, the new layout is
        // shown but not cached.
        val state = uiState.value
        if (state.rack.isEmpty()) return
        val table = state.table
        val arranged = mode(state.rack, table?.okey)
        uiState.update { it.copy(yuvalar = arranged) }
        table?.let { cacheRack(it.id, arranged) }
    }

    fun moveTile(from: Int, to: Int) {
        val state = uiState.value
        // If move returns the very same list, nothing moved, and both the state update and the
        // cache write are skipped.
        val moved = RackLayout.move(state.yuvalar, from, to)
        if (moved === state.yuvalar) return
        uiState.update { it.copy(yuvalar = moved) }
        state.table?.let { table ->
            cacheRack(table.id, moved)
        }
    }

    // --- Masa aç ---

    suspend fun createTable(wager: Pair<String, Long>?, filter: () -> Any?, isPrivate: Boolean) {
        // league and stake are sent only with a wager, and private only when true. With neither,
        // the body is an empty object.
        val body = buildJsonObject {
            if (wager != null) {
                put("league", wager.first)
                put("stake", wager.second)
            }
            if (isPrivate) put("private", true)
        }
        Net.call { OkeyOpenSuspend(this, body)() as OkeyStateDto }
            .onSuccess { response ->
                // Yanıt durum anlık görüntüsüyse masa hemen uygulanır, değilse durum yeniden çekilir.
                val table = response.table
                if (table != null) {
                    // Bumping the counter stops a syncState that is already in flight from marking
                    // this new table closed. Example: syncState reads seq 5, the counter becomes 6
                    // here, so a closed result from that fetch no longer matches.
                    requestSeq += 1
                    applyTable(table)
                } else {
                    syncState()
                }
            }
            .onFailure { e ->
                if (Net.errorCode(e) == "OKEY_TABLE_EXISTS") syncState() else setError(errorMessage(e))
            }
        // opening is reset after both outcomes, and filter runs only if a table is open by then.
        uiState.update { it.copy(opening = false) }
        if (uiState.value.isTableOpen) filter()
    }

    // The pay picker (JetonPurchaseSuspend opens it; AppUtilsUncalled.OkeyHost shows it): a picked section, stake and
    // privacy open the table and then run the remembered target; closing it forgets the target.
    fun paySecildi(league: String, stake: Long, isPrivate: Boolean) {
        // With no remembered target this returns at once. Otherwise the target is captured before
        // paySecimiKapat clears it.
        val target = toggleAction ?: return
        paySecimiKapat()
        uiState.update { it.copy(opening = true) }
        viewModelScope.launch(block = ConnectLiveSuspend(this@OkeyTableViewModel, league, stake, target, isPrivate))
    }

    fun paySecimiKapat() {
        toggleAction = null
        uiState.update { it.copy(paySecimi = false) }
    }

    // --- İç döngü ---

    // The room socket's resume and session-end events (OkeyEventCollector kind 1).
    // (tileStateCollector), launched in viewModelScope by the first commit's OkeyInitSuspendLambda (TlTakenWrapper).
    @Suppress("UNCHECKED_CAST")
    private suspend fun refreshList() = coroutineScope {
        (OkeyInitSuspendLambda(this@OkeyTableViewModel, null) as suspend CoroutineScope.() -> Unit)(this)
    }

    /**
     * coroutineScope makes this call return only after every child launched by the collector has
     * finished.
     */
    private suspend fun refreshProfile() {
        coroutineScope { eventCollector(this@OkeyTableViewModel)(this) }
    }

    // The room socket's table and rack events (OkeyEventCollector kind 0).
    private suspend fun collectSharedEvents() = coroutineScope { tableStateCollector(this@OkeyTableViewModel)(this) }

    /**
     * The busy flag drops any call made while another is running. Example: a failure coded
     * OKEY_NOT_YOUR_TURN first re-fetches state, then shows "Sıra sende değil.". busy stays true
     * through that fetch, so taps during the resync are ignored.
     */
    fun runAction(onDone: (() -> Unit)?, block: suspend () -> OkeyStateDto) {
        if (uiState.value.busy) return
        uiState.update { it.copy(busy = true) }
        viewModelScope.launch {
            Net.call(block)
                .onSuccess { response -> response.table?.let { applyTable(it) } }
                .onFailure { error ->
                    val code = Net.errorCode(error)
                    if (code != null && code in resyncErrorCodes) syncState()
                    setError(errorMessage(error))
                }
            uiState.update { it.copy(busy = false) }
            onDone?.invoke()
        }
    }

    /**
     * The counter is captured before the network call, so a change made while this fetch is
     * pending can be detected.
     */
    internal suspend fun syncState() {
        val seq = requestSeq
        val state = Net.call { StateFetch(this).run() }.getOrNull()
        if (state != null) {
            val table = state.table
            // The clock offset is set only from a positive server time.
            if (table != null && table.serverNow > 0L) {
                serverClock.trySetInitialOffset(table.serverNow, SystemClock.elapsedRealtime())
            }
            if (table != null && table.status != "closed") {
                applyTable(table)
                // force=true lets a rack with the same version as the last one be applied again,
                // so the fetched rack replaces the local one.
                state.rack?.let { applyRackState(table.id, table.version, it, true) }
            } else if (requestSeq == seq) {
                // Bu arada başka bir istek masayı değiştirmediyse masa kapandı sayılır.
                markClosed(table?.id ?: uiState.value.table?.id)
            }
        }
        // loaded is set even when the fetch failed and state is null.
        uiState.update { it.copy(loaded = true) }
    }

    fun startObserving() {
        if (stateJob?.isActive == true) return
        stateJob = viewModelScope.launch { RefreshOnce(this@OkeyTableViewModel).run() }
    }

    fun startHeartbeat() {
        // The heartbeat runs on Dispatchers.Default, not the main thread.
        if (pingJob?.isActive == true) return
        // The table's clock: the first commit's BestCandidatePoll, the best of three of the room socket's time samples.
        pingJob = viewModelScope.launch(Dispatchers.Default) { BestCandidatePoll(this@OkeyTableViewModel).run() }
    }

    /**
     * Updates are filtered in order: tables already closed, then older tables, then versions that
     * are not newer. A closed status then clears the table.
     */
    fun applyTable(view: OkeyTableView) {
        val state = uiState.value
        val previous = state.table
        val tableId = view.id
        if (tableId != 0L && tableId <= lastClosedId) return
        val version = view.version
        if (previous != null) {
            // Example: with table 7 at version 12 shown, 7 v12 and any 6 are dropped, while 7 v13
            // and 8 v1 are applied.
            if (tableId < previous.id) return
            if (tableId == previous.id && version <= previous.version) return
        }
        val status = view.status
        if (status == "closed") {
            markClosed(tableId)
            return
        }
        val myId = state.myId
        // Only a human seat counts as the user's seat; a bot seat carrying the same userId is
        // ignored.
        val mySeat = myId?.let { id -> view.seats.firstOrNull { it.userId == id && !it.isBot }?.seatNo }
        val round = view.handNo
        // Aynı elde yere atılan taş sayısı arttıysa ses/animasyon olayı yayınlanır.
        if (previous != null && previous.id == tableId && previous.handNo == round) {
            val discardCount = view.discards.sumOf { it.size }
            val previousCount = previous.discards.sumOf { it.size }
            if (discardCount > previousCount) eventFlow.tryEmit(SharedEventsKind.Deal)
        }
        val myTurnNow = status == "playing" && mySeat != null && view.turn == mySeat
        // YourTurn fires only on a change of turn. A new hand or a new table counts as a change,
        // because wasMyTurn then needs the same id and handNo.
        val wasMyTurn = previous != null && previous.id == tableId && previous.handNo == round &&
            previous.status == "playing" && mySeat != null && previous.turn == mySeat
        if (myTurnNow && !wasMyTurn) eventFlow.tryEmit(SharedEventsKind.YourTurn)
        // Recording the version here makes applyRackState reject racks for this table at or below
        // it, unless forced at an equal version. When myId is null, the else branch runs instead.
        if (mySeat == null && myId != null) {
            // Masada oturmayan kullanıcının ıstakası boşaltılır.
            lastTableVersion = if (lastTableId == tableId) maxOf(lastTableVersion, version) else version
            lastTableId = tableId
            uiState.update {
                it.copy(
                    table = view,
                    rack = emptyList(),
                    yuvalar = MutableList<Int?>(28) { null },
                    newTile = null,
                    selected = null,
                )
            }
        } else {
            uiState.update { it.copy(table = view) }
            val current = uiState.value
            val table = current.table ?: return
            val seat = current.mySeat ?: return
            // Sunucudaki taş sayısı yereldekinden farklıysa ıstaka yeniden çekilir.
            if (table.status == "playing" && table.findSeat(seat).tileCount != current.rack.size) {
                turnJob?.cancel()
                // The first commit's PlayingTurnWatch: the rack is read 1.5 s on if it still differs then.
                turnJob = viewModelScope.launch { PlayingTurnWatch(this@OkeyTableViewModel).run() }
            }
        }
    }

    /**
     * lastClosedId only ever grows. A null id still clears the table and rack but blocks no later
     * update.
     */
    fun markClosed(tableId: Long?) {
        if (tableId != null) lastClosedId = maxOf(lastClosedId, tableId)
        turnJob?.cancel()
        uiState.update {
            it.copy(
                table = null,
                rack = emptyList(),
                yuvalar = MutableList<Int?>(28) { null },
                newTile = null,
                selected = null,
            )
        }
    }

    // Yuva dizilimi "odaId:masaId" anahtarıyla saklanır; eldeki taşlar mümkünse yerlerinde kalır.
    fun applyRackState(
        tableId: Long,
        version: Long,
        rack: List<Int>,
        force: Boolean,
    ) {
        val state = uiState.value
        val table = state.table
        // Example: with lastTableId 7 and lastTableVersion 10, a forced rack at v10 passes but an
        // unforced one does not, and v9 is always rejected.
        if (tableId != 0L && tableId <= lastClosedId) return
        if (table != null && tableId != 0L && tableId < table.id) return
        if (tableId == lastTableId && if (force) version < lastTableVersion else version <= lastTableVersion) return
        lastTableVersion = version
        lastTableId = tableId
        val key = "$roomId:$tableId"
        // The current layout is used if any slot is filled. Otherwise the cached one is used, then
        // an empty one.
        val previous: List<Int?> =
            if (state.yuvalar.any { it != null }) state.yuvalar
            else rackCache[key] ?: MutableList<Int?>(28) { null }
        val indicator = table?.okey
        val rackSet = rack.toSet()
        // Kept tiles stay in their slots, tiles no longer in the rack become null, and a layout of
        // the wrong size is discarded.
        val stable: MutableList<Int?> = if (previous.size != 28) MutableList(28) { null }
        else previous.map { id -> id?.takeIf { it in rackSet } }.toMutableList()
        val stableSet = stable.filterNotNull().toSet()
        val added = rack.filter { it !in stableSet }
        // Example: 14 tiles kept and one drawn gives added of size 1, which goes into the first
        // empty slot. A new deal of all-new ids leaves stableSet empty, so the whole rack is laid
        // out again.
        val arranged: List<Int?> = if (stableSet.isNotEmpty() && added.size <= 2) {
            for (id in added) {
                val slot = stable.indexOfFirst { it == null }
                if (slot >= 0) stable[slot] = id
            }
            stable
        } else {
            // Baştan diz: okeyler ayrı, kalan taşlar renge göre gruplanıp 14'lük satırlara bölünür.
            val jokers = rack.filter { isTileOf(it, indicator) }
            val rest = rack.filter { it !in jokers }
            val byColor = rest.groupBy(OkeyTileLookup(0, indicator) as (Int) -> Int)
            val rows = TreeMap(byColor).values
                .map { group -> group.sortedWith(compareBy(OkeyTileLookup(1, indicator) as (Int) -> Int)) }
                .flatMap { it.chunked(14) }
            RackLayout.arrange(rows, jokers)
        }
        // Exactly one new tile and a grown, non-empty previous rack counts as a draw, so the first
        // deal never does.
        val drawn = if (added.size == 1 && state.rack.isNotEmpty() && rack.size > state.rack.size) added.last() else null
        val dropTarget = pendingDrop
        // The drop target is used only for a drawn tile and is then cleared. If the tile already
        // sits in that slot, the layout is kept.
        val layout: List<Int?> = if (drawn != null && dropTarget != null) {
            pendingDrop = null
            val slot = arranged.indexOf(drawn)
            if (slot < 0 || slot == dropTarget) arranged else RackLayout.move(arranged, slot, dropTarget)
        } else arranged
        uiState.update { current ->
            val newTile = drawn ?: if (rack.size < state.rack.size) null
            else current.newTile?.takeIf { it in rack && added.size <= 2 }
            current.copy(
                rack = rack,
                yuvalar = layout,
                newTile = newTile,
                selected = current.selected?.takeIf { rack.contains(it) },
            )
        }
        cacheRack(tableId, layout)
        if (drawn != null) eventFlow.tryEmit(SharedEventsKind.Deal)
    }

    /**
     * Only one entry per room is kept. The colon in the prefix keeps room 1's "1:" from matching
     * room 12's keys.
     */
    private fun cacheRack(tableId: Long, layout: List<Int?>) {
        val key = "$roomId:$tableId"
        rackCache.keys.removeAll { it.startsWith("$roomId:") && it != key }
        rackCache[key] = layout
    }

    internal fun errorMessage(error: Throwable): String =
        when (Net.errorCode(error)) {
            "ROOM_NOT_LIVE" -> "Okey masası yalnız yayın açıkken kurulur."
            "ROOM_MODE_BUSY" -> "\uD83C\uDC04 Okey masası için oda normal modda olmalı. Önce PK / etkinlik / video modunu kapat."
            "OKEY_NO_TABLE", "OKEY_TABLE_NOT_FOUND", "NOT_FOUND" -> "Okey masası kapalı."
            "OKEY_STAKE_REQUIRED" -> "Masa açmak için bölüm ve pay seçmelisin."
            "OKEY_STAKE_INSUFFICIENT" -> "JeToNs yetmiyor. Cüzdan'dan günlük JeToNs al ya da gold çevir."
            "OKEY_NEED_FOUR" -> "Paylı masa 4 gerçek kişiyle başlar."
            "OKEY_SEAT_LOCKED" -> "Oyun bitene kadar yalnızca kendi yerine oturabilirsin."
            "OKEY_ALREADY_SEATED" -> "Zaten masada oturuyorsun."
            "OKEY_ALREADY_PLAYING" -> "Oyun zaten sürüyor."
            "OKEY_SEAT_TAKEN" -> {
                // For OKEY_SEAT_TAKEN, the message depends on a positive stake and a status other
                // than waiting. Codes not listed fall through to ApiErrors.userMessage.
                val wagered = (uiState.value.table?.stake ?: 0L) > 0L
                val waiting = uiState.value.table?.status == "waiting"
                if (wagered && !waiting) {
                    "Oyun sürüyor; bu sandalye düşen oyuncuyu bekliyor."
                } else {
                    "Bu sandalye dolu."
                }
            }
            "OKEY_TABLE_EXISTS" -> "Bu odada zaten açık bir Okey masası var."
            "OKEY_EMPTY" -> "Çekilecek taş yok."
            "OKEY_TILE_NOT_IN_RACK" -> "Bu taş ıstakanda yok."
            "OKEY_NO_PLAYERS" -> "Başlatmak için en az bir kişi masaya oturmalı."
            "OKEY_NOT_WINNING" -> "Elin bitmiyor, perler tamam değil. Taş atılmadı; oyuna devam."
            "OKEY_NOT_YOUR_TURN" -> "Sıra sende değil."
            "OKEY_WRONG_PHASE" ->
                if (uiState.value.table?.phase == "discard")
                    "Taşı çektin, şimdi bir taş at."
                else
                    "Önce taş çek: desteye ya da soldakinin taşına dokun."
            else -> ApiErrors.userMessage(error)
        }

    /**
     * Both values are shared by every instance. rackCache lives as long as the class is loaded, so
     * a recreated ViewModel can restore the layout.
     */
    companion object {
        // Bu hata kodlarında masa durumu sunucudan yeniden çekilir.
        val resyncErrorCodes: Set<String> = setOf(
            "OKEY_NOT_YOUR_TURN", "OKEY_WRONG_PHASE", "OKEY_TILE_NOT_IN_RACK",
            "OKEY_SEAT_TAKEN", "OKEY_SEAT_LOCKED", "OKEY_ALREADY_SEATED", "OKEY_ALREADY_PLAYING", "OKEY_EMPTY",
            "NOT_FOUND", "OKEY_TABLE_NOT_FOUND", "OKEY_NO_TABLE",
        )

        private val rackCache = HashMap<String, List<Int?>>()
    }
}
