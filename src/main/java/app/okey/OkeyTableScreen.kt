package app.okey

import android.os.SystemClock
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import app.login.composableAs
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.round
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import com.pelvalin.app.ui.room.noka.GraphicsLayerLambda
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.notifications.TileRow
import app.notifications.sortRackIntoSets
import app.callbacks.EventCallback
import app.sound.SoundEffectManager
import com.pelvalin.app.data.net.OkeyColorNum
import com.pelvalin.app.data.net.OkeySeatView
import com.pelvalin.app.data.net.OkeyTableView

/** The okey table of a room: the seats, the turn's time, the piles, the last hand's result, my rack (OkeyRack) and the moves of my turn. */
object OkeyTableScreen {
    /** The table's green felt. */
    @JvmField
    val feltBrush: Brush = Brush.radialGradient(listOf(Color(0xFF2E8B57), Color(0xFF14532D)))

    /**
     * The table screen as the room shows it (ScreenContent): [onBack] and [onMenu] are the room's
     * own actions; the table itself is driven through [vm].
     */
    @JvmStatic
    fun renderScreen(
        vm: OkeyTableViewModel,
        muted: Boolean,
        sound: SoundEffectManager?,
        onBack: () -> Unit,
        modifier: Modifier,
        showBack: Boolean,
        onMenu: () -> Unit,
        holder: OkeyStateHolder,
        composer: Composer,
        changed: Int,
    ) {
        val content: @Composable () -> Unit = {
            // The table's deals and turns (TableFlowCollector): my turn is heard unless the table is muted, and felt.
            val lastEvent = remember { mutableStateOf<Any?>(null) }
            val haptics = LocalHapticFeedback.current
            LaunchedEffect(vm, muted) {
                TableFlowCollector(if (muted) null else sound, vm, lastEvent, EventCallback { event ->
                    if (event == SharedEventsKind.YourTurn) haptics.performHapticFeedback(HapticFeedbackType.LongPress)
                }).run()
            }
            Table(vm, onBack, modifier, showBack, onMenu)
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    private fun Table(vm: OkeyTableViewModel, onBack: () -> Unit, modifier: Modifier, showBack: Boolean, onMenu: () -> Unit) {
        val ui by vm.uiStateFlow.collectAsState()
        val table = ui.table
        Column(modifier.background(feltBrush).padding(8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // In the room's table dialog (ScreenContent kind 4) the back collapses the table (ToggleAction 6): the first commit's
                // collapse arrow, "Küçült" (OkeyIcons).
                if (showBack) IconButton(onClick = onBack, content = composableAs(OkeyIcons.arrowDownIcon))
                val status = when {
                    !ui.loaded -> "Yükleniyor…"
                    table == null -> "Masa yok"
                    ui.isMyTurn -> if (ui.canDraw) "Sıra sende: taş çek" else "Sıra sende: taş at"
                    else -> "Okey · ${table.status}"
                }
                Text(status, Modifier.weight(1f), color = Color.White, fontWeight = FontWeight.Bold)
                IconButton(onClick = onMenu) { Icon(Icons.Filled.MoreVert, "Menü", tint = Color.White) }
            }
            if (table != null) {
                // The turn's time left (ClockTicker's clock against the table's deadline, read on the server's clock), its share of
                // the turn through the first commit's ClampedRatioProvider.
                val deadline = table.deadline
                if (table.status == "playing" && deadline != null) {
                    val now by produceState(SystemClock.elapsedRealtime()) { ClockTicker(this).run() }
                    val left = deadline - (now + vm.serverClock.offsetMillis)
                    renderTimerBar(app.room.ClampedRatioProvider(left, TURN_MILLIS).invoke() as Float, Modifier.fillMaxWidth(), currentComposer, 0)
                }
                // The seats, each on its side of the table as seen from mine; empty seats can be taken while I have none.
                val mine = ui.mySeat ?: 0
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    table.seats.forEach { seat ->
                        val side = FamilyChatState.entries[(seat.seatNo - mine + 4) % 4]
                        renderSeatCard(
                            seat, table.turn == seat.seatNo, seat.userId != null, table.id, table.status == "waiting",
                            seat.name ?: if (seat.userId == null) "Boş" else "#${seat.userId}",
                            // An empty seat's tap is the first commit's OkeySeatClickAction (takeSeat, which refuses a second seat).
                            if (seat.userId == null) remember(vm, seat) { OkeySeatClickAction(vm, seat, 0) } as () -> Unit else ({}),
                            seat.userId != null && seat.userId == ui.myId, Modifier.weight(1f), side, seat.left,
                            currentComposer, 0, 0,
                        )
                    }
                }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        "Destede ${table.pileCount} taş",
                        Modifier.dragToRack(vm, 3).clip(RoundedCornerShape(8.dp)).background(Color(0x22000000))
                            .clickable(enabled = ui.canDraw && !ui.busy) { vm.drawTile("pile", null) }.padding(6.dp),
                        color = Color.White, style = MaterialTheme.typography.labelMedium,
                    )
                    // The discards of the player before me: its top tile is mine to take on my draw.
                    val players = table.seats.filter { it.userId != null }
                    val me = players.indexOfFirst { it.seatNo == ui.mySeat }
                    if (me >= 0 && table.status == "playing") {
                        val previous = players[(me + players.size - 1) % players.size]
                        renderPileSection(
                            table.discardsAt(previous.seatNo), table.okey ?: OkeyColorNum(), ui.canDraw && !ui.busy,
                            previous.name ?: "#${previous.userId}", { vm.drawTile("discard", null) }, Modifier.dragToRack(vm, 0), {}, 28f,
                            currentComposer, 0, 0,
                        )
                    }
                }
                if (table.lastFinish != null) renderHandResult(table, ui.myId, Modifier.fillMaxWidth(), currentComposer, 0)
            }
            // My rack: the first commit's OkeyRack (TileRow) over the view model's 28 slots of tile ids, drawn by its
            // OkeyRackContent: a tap selects a tile, a drag moves it, a drag above the rack or onto the discard pile
            // (deckBounds) discards it; a double tap turns it face down. "Diz" lays the rack out in runs and sets.
            // Where the rack lies (EventDispatch's last kind: rackBounds), for a tile drawn by dragging it onto a slot.
            @Suppress("UNCHECKED_CAST")
            TileRow(
                ui.yuvalar, table?.okey, ui.selected, ui.newTile, vm::selectTile, vm::moveTile,
                Modifier.onGloballyPositioned(remember(vm) { EventDispatch(vm, 4) } as (LayoutCoordinates) -> Unit),
                vm::discardTileAt, { vm.deckBounds }, vm::discardTileAt, {},
                currentComposer, 0, 0,
            )
            // A tap on the message consumes it.
            ui.message?.let { Text(it, Modifier.clickable(onClick = remember(vm) { MessageConsumedRef(vm, 5) }), color = Color(0xFFFFE082)) }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // A seated player deals a new hand while the table waits or its last hand is over.
                if (table != null && ui.mySeat != null && table.status != "playing") {
                    Button(onClick = remember(vm) { MessageConsumedRef(vm, 4) }, enabled = !ui.busy) { Text("Başlat") }
                }
                Button(onClick = { vm.sortRack { rack, joker -> sortRackIntoSets(rack, joker ?: OkeyColorNum()) } }, enabled = ui.rack.isNotEmpty()) { Text("Diz") }
                // Once the okey is known, the rack also lays itself out in pairs.
                if (table?.okey != null) {
                    Button(onClick = remember(vm) { MessageConsumedRef(vm, 1) }, enabled = ui.rack.isNotEmpty()) { Text("Çift diz") }
                }
                Button(onClick = { vm.drawTile("pile", null) }, enabled = ui.canDraw && !ui.busy) { Text("Taş çek") }
                Button(onClick = { vm.discardSelected(false) }, enabled = ui.canDiscard && ui.selected != null && !ui.busy) { Text("Taş at") }
                Button(onClick = { vm.discardSelected(true) }, enabled = ui.canDiscard && ui.selected != null && !ui.busy) { Text("Bitir") }
            }
        }
    }

    /**
     * A tile dragged down onto my rack (the first commit's OkeyDragPointerHandler, its end DragSettleAction): past the
     * threshold its drop point (where it lay plus the drag) goes to EventDispatch [kind] (3 the pile, 0 the previous
     * player's discard), which draws it into the slot under that point.
     */
    @Composable
    private fun Modifier.dragToRack(vm: OkeyTableViewModel, kind: Int): Modifier {
        val dragged = remember { mutableStateOf<Any?>(Offset.Zero) }
        val at = remember { mutableStateOf<Any?>(Offset.Zero) }
        val onDrop = remember(vm, kind) { mutableStateOf<Any?>(EventDispatch(vm, kind)) }
        val threshold = with(LocalDensity.current) { 24.dp.toPx() }
        return onGloballyPositioned { at.value = it.positionInRoot() }
            .offset { (dragged.value as Offset).round() }
            .pointerInput(vm, remember(vm, kind, threshold) { OkeyDragPointerHandler(threshold, onDrop, dragged, at) })
    }

    /** A turn's length on the server. */
    private const val TURN_MILLIS = 30_000L

    /**
     * A seat of the table: its player ([status] is the name shown), ringed with the time left while it is the seat's
     * turn ([isMyTurn]), a ready mark while the table waits ([showReady], [isReady]), "Sen" on my own seat ([isMe]); a
     * dropped player ([isDimmed]) is greyed. [side] is where the seat sits as seen from mine. A tap runs [onSeatClick].
     * The restart lambda is the first commit's [OkeySeatLambda].
     */
    @JvmStatic
    fun renderSeatCard(
        seat: OkeySeatView, isMyTurn: Boolean, isReady: Boolean, tableId: Long?, showReady: Boolean, status: String,
        onSeatClick: () -> Unit, isMe: Boolean, modifier: Modifier, side: FamilyChatState, isDimmed: Boolean,
        composer: Composer, changed: Int, changed1: Int,
    ) {
        val c = composer.startRestartGroup(-1402176539)
        val content: @Composable () -> Unit = {
            Column(
                modifier.alpha(if (isDimmed) 0.4f else 1f).clip(RoundedCornerShape(8.dp))
                    .background(if (isMyTurn) Color(0x55FFFFFF) else Color(0x22000000)).clickable(onClick = onSeatClick).padding(6.dp),
                horizontalAlignment = if (side == FamilyChatState.Left) Alignment.Start else if (side == FamilyChatState.Right) Alignment.End else Alignment.CenterHorizontally,
            ) {
                Text(if (isMe) "$status (Sen)" else status, color = Color.White, maxLines = 1)
                Text("${seat.tileCount} taş" + if (showReady && isReady) " ✓" else "", color = Color.White, style = MaterialTheme.typography.labelSmall)
                if (isMyTurn) Canvas(Modifier.size(16.dp), ProgressRingDrawer(Color(0xFFFFC247), 1f))
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(c, 0)
        c.endRestartGroup()?.updateScope(
            OkeySeatLambda(seat, isMyTurn, isReady, tableId, showReady, status, onSeatClick, isMe, modifier, side, isDimmed, changed, changed1)
                as (Composer, Int) -> Unit,
        )
    }

    /** The turn's time left as a bar, [size] the share (0 to 1) still to go; the restart lambda is [RoomRankItemLambda] kind 0. */
    @JvmStatic
    fun renderTimerBar(size: Float, modifier: Modifier, composer: Composer, changed: Int) {
        val c = composer.startRestartGroup(1860237385)
        val content: @Composable () -> Unit = {
            LinearProgressIndicator({ size }, modifier, color = if (size < 0.25f) Color(0xFFFF5C7A) else Color(0xFFFFC247))
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(c, 0)
        c.endRestartGroup()?.updateScope(RoomRankItemLambda(size, modifier, changed, 0) as (Composer, Int) -> Unit)
    }

    /**
     * A discard pile: its owner ([title]) and its tiles, the top one last; while [enabled] a tap on the top tile runs
     * [onSort] (it is taken), a tap on another runs [onDiscardClick] with the tile. [topPadding] is the tiles' size.
     * The restart lambda is [OkeyRackLambda].
     */
    @JvmStatic
    fun renderPileSection(
        tiles: List<Int>, colorNum: OkeyColorNum, enabled: Boolean, title: String, onSort: () -> Unit, modifier: Modifier,
        onDiscardClick: (Int) -> Unit, topPadding: Float, composer: Composer, changed: Int, defaults: Int,
    ) {
        val c = composer.startRestartGroup(-1920815393)
        val content: @Composable () -> Unit = {
            // The tile just put on the pile fades in: the first commit's FadeAnimation, on GraphicsLayerLambda kind 0's layer.
            val fade = remember(tiles.lastOrNull()) { Animatable(0f) }
            LaunchedEffect(fade) { FadeAnimation(fade).run() }
            val fadeLayer = remember(fade) { GraphicsLayerLambda(fade, 1f, 0) as GraphicsLayerScope.() -> Unit }
            Row(modifier, horizontalArrangement = Arrangement.spacedBy(2.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(title, color = Color.White, style = MaterialTheme.typography.labelSmall)
                tiles.takeLast(3).forEachIndexed { i, tile ->
                    val top = i == minOf(tiles.size, 3) - 1
                    val layer = if (top) Modifier.graphicsLayer(fadeLayer) else Modifier
                    drawTile(tile, colorNum, topPadding, layer.clickable(enabled = enabled) { if (top) onSort() else onDiscardClick(tile) }, selected = top && enabled)
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(c, 0)
        c.endRestartGroup()?.updateScope(
            OkeyRackLambda(tiles, colorNum, enabled, title, onSort, modifier, onDiscardClick, topPadding, changed, defaults) as (Composer, Int) -> Unit,
        )
    }

    /** The rack's sort button (LabelListLambda kind 1): [label], and how many [items] it sorts; a tap runs [onClick]. */
    @JvmStatic
    @Composable
    fun renderSortButton(label: String, items: List<*>, onClick: () -> Unit) {
        TextButton(onClick = onClick, enabled = items.isNotEmpty()) { Text(label, color = Color.White) }
    }

    /**
     * The seat requests at a private table (app.room.SwitchLambda's default kind): [seat]'s number and its holder,
     * then each request for it; "Kabul" hands that request to [onAccept], [onDismiss] closes the sheet.
     */
    @JvmStatic
    @Composable
    fun renderRequestSheet(seat: OkeySeatView, requests: List<com.pelvalin.app.data.net.OkeySeatRequest>, onAccept: (com.pelvalin.app.data.net.OkeySeatRequest) -> Unit, onDismiss: () -> Unit) {
        androidx.compose.foundation.layout.Column(Modifier.background(feltBrush).padding(12.dp)) {
            Text("Koltuk ${seat.seatNo + 1}" + (seat.name?.let { " · $it" } ?: ""), color = Color.White)
            requests.filter { it.seatNo == seat.seatNo }.forEach { request ->
                androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                    Text(request.name.ifEmpty { "#${request.userId}" }, Modifier.weight(1f), color = Color.White)
                    TextButton(onClick = { onAccept(request) }) { Text("Kabul", color = Color.White) }
                }
            }
            TextButton(onClick = onDismiss) { Text("Kapat", color = Color.White) }
        }
    }

    /**
     * The table's status line (SeatActionTask kind 3): whose turn and what to do ([isMyTurn], [canDraw]), and the pile,
     * which draws a tile on my turn.
     */
    @JvmStatic
    @Composable
    fun renderStatusBar(vm: OkeyTableViewModel, ui: OkeyUiState, table: OkeyTableView, isMyTurn: Boolean, canDraw: Boolean, modifier: Modifier) {
        Row(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(if (isMyTurn) (if (canDraw) "Sıra sende: taş çek" else "Sıra sende: taş at") else "Okey · ${table.status}", Modifier.weight(1f), color = Color.White)
            Text("Destede ${table.pileCount} taş", Modifier.clickable(enabled = canDraw && !ui.busy) { vm.drawTile("pile", null) }, color = Color.White)
        }
    }

    /**
     * A move's button (ActionLambda kind 1): [label], with [amount] beside it when there is one; a
     * tap runs [onClick].
     */
    @JvmStatic
    @Composable
    fun ActionLabel(label: String, amount: Long, onClick: () -> Unit = {}) {
        Button(onClick = onClick) { Text(if (amount > 0) "$label · $amount" else label) }
    }

    /** How the last hand ended: its winner (me or the seat's player), the points and the winning rack. The restart lambda is [OkeyTableLambda]. */
    @JvmStatic
    fun renderHandResult(table: OkeyTableView, myId: Long?, modifier: Modifier, composer: Composer, changed: Int) {
        val c = composer.startRestartGroup(1097321788)
        val content: @Composable () -> Unit = {
            val finish = table.lastFinish
            if (finish != null) {
                val winner = finish.winnerSeat?.let(table::findSeat)
                Column(modifier.clip(RoundedCornerShape(8.dp)).background(Color(0x55000000)).padding(8.dp)) {
                    Text(
                        when {
                            winner == null -> "El bitti"
                            winner.userId != null && winner.userId == myId -> "🏆 Eli sen bitirdin!"
                            else -> "🏆 Eli ${winner.name ?: "#${winner.userId}"} bitirdi"
                        } + if (finish.points > 0) " · ${finish.points} puan" else "",
                        color = Color(0xFFFFE082), fontWeight = FontWeight.Bold,
                    )
                    Row(horizontalArrangement = Arrangement.spacedBy(1.dp)) { finish.rack.forEach { drawTile(it, table.okey, 18f, join = it == finish.finishTile) } }
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(c, 0)
        c.endRestartGroup()?.updateScope(OkeyTableLambda(table, myId, modifier, changed, 0) as (Composer, Int) -> Unit)
    }
}

/** Where a seat sits at the table as seen from mine (its distance from my seat, going round): the seat card's side. */
enum class FamilyChatState { Bottom, Right, Top, Left }
