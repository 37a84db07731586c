package app.ui.rows

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.feature.LabeledValue
import app.feature.formatGroupedNumber
import app.nav.AppNavigator
import app.okey.OffsetProvider
import app.okey.OkeyRackPointerHandler
import app.okey.drawTile
import app.okey.drawTileFrame
import app.palette.PaletteTheme
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.EarningFeatureDto
import com.pelvalin.app.data.net.HistoryItem
import com.pelvalin.app.data.net.OkeyColorNum

// Content of the wallet screen's PullToRefreshBox.
@Composable
internal fun BoxScope.WalletRefreshContent(
    viewModel: RewardViewModel,
    showWithdrawDialog: MutableState<*>,
    walletState: State<*>,
    tasksState: State<*>,
    jetonsState: State<*>,
    earningsState: State<*>,
    earningsViewModel: AppState,
    earningFeature: EarningFeatureDto?,
    earningId: Long?,
    navigator: AppNavigator
) {
    // The content lambda is cached and rebuilt only when one of the listed keys changes. The other
    // parameters are captured as they were when the lambda was last built.
    LazyColumn(
        modifier = Modifier.fillMaxSize().navigationBarsPadding(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        content = remember(
            walletState,
            navigator,
            earningId,
            earningFeature,
            tasksState,
            jetonsState,
            earningsViewModel,
            viewModel
        ) {
            WalletListContent(
                viewModel,
                showWithdrawDialog,
                walletState,
                tasksState,
                jetonsState,
                earningsState,
                earningsViewModel,
                earningFeature,
                earningId,
                navigator
            )
        }
    )
}

/**
 * The wallet's list (the content WalletRefreshContent keeps): the error, the diamond and gold balances, the ways on to
 * recharge, withdraw (unless the earning settings turn withdrawals off) and the gold earnings, the JeToNs with their
 * actions, and the history entries, all read from the wallet state of [viewModel]. The tasks, JeToN and earnings
 * states and the withdraw dialog's flag are handed on as the screen holds them; this list reads none of them.
 */
internal fun WalletListContent(
    viewModel: RewardViewModel,
    showWithdrawDialog: MutableState<*>,
    walletState: State<*>,
    tasksState: State<*>,
    jetonsState: State<*>,
    earningsState: State<*>,
    earningsViewModel: AppState,
    earningFeature: EarningFeatureDto?,
    earningId: Long?,
    navigator: AppNavigator
): LazyListScope.() -> Unit = {
    val ui = walletState.value as WalletState
    ui.error?.let { error -> item { Text(error, color = PaletteTheme.palette.mutedText) } }
    ui.wallet?.let { wallet ->
        item { LabeledValue("Elmas", value = formatGroupedNumber(wallet.diamond)) }
        item { LabeledValue("Altın", value = formatGroupedNumber(wallet.gold)) }
    }
    item {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Button(navigator::openRecharge) { Text("Yükle") }
            if (earningFeature?.withdraw != false) OutlinedButton(navigator::openWithdraw) { Text("Çek") }
            OutlinedButton({ navigator.navigator.navigate("earnings") }) { Text("Altın") }
        }
    }
    // The JeToNs: their balance, the daily JeToNs and the gold and diamonds turned into them.
    ui.wallet?.let { wallet ->
        item { JetonConvertSection(earningsViewModel, wallet.gold, 0, wallet.diamond) { viewModel.refreshWallet(true) } }
    }
    items(ui.history.filterIsInstance<HistoryItem>()) { entry ->
        LabeledValue(entry.entryType + " · " + entry.createdAt.take(10), value = (if (entry.amount > 0) "+" else "") + formatGroupedNumber(entry.amount) + " " + entry.currency)
    }
}

// Two-row okey rack with 14 slots per row; tiles can be dragged, clicked or flipped face down.
@Composable
internal fun BoxWithConstraintsScope.OkeyRackContent(
    onTileMove: (Int, Int) -> Unit,
    onNumberClick: (Int) -> Unit,
    onTileDragged: (Int) -> Unit,
    onTileDropped: (Int) -> Unit,
    onDragStarted: () -> Rect?,
    onRackPositioned: (Offset) -> Unit,
    numbers: List<Int?>,
    selectedNumber: Int?,
    bonusNumber: Int?,
    colorNum: OkeyColorNum
) {
    // The width is split into 14 equal slots. For example, maxWidth 350dp gives slots of 25dp,
    // tiles of 23dp, tile height about 30.6dp and row height about 38.6dp.
    val slotWidth = maxWidth / 14
    val tileWidth = slotWidth - 2.dp
    val tileHeight = tileWidth * 1.33f
    val rowHeight = 8.dp + tileHeight
    val density = LocalDensity.current
    val slotWidthPx = with(density) { slotWidth.toPx() }
    val rowHeightPx = with(density) { rowHeight.toPx() }
    val tileWidthPx = with(density) { tileWidth.toPx() }
    val tileHeightPx = with(density) { tileHeight.toPx() }
    val liftPx = with(density) { 6.dp.toPx() }
    val rowGapPx = with(density) { 4.dp.toPx() }

    // The pointer handler is remembered, so it reads callbacks through these holders. Newer
    // lambdas then take effect without rebuilding the handler or restarting its gesture.
    val currentOnTileMove = rememberUpdatedState(onTileMove)
    val currentOnNumberClick = rememberUpdatedState(onNumberClick)
    val currentOnTileDragged = rememberUpdatedState(onTileDragged)
    val currentOnTileDropped = rememberUpdatedState(onTileDropped)
    val currentOnDragStarted = rememberUpdatedState(onDragStarted)

    // These are kept across recompositions. hiddenTiles lives only in this composable and is lost
    // when the rack leaves the composition.
    val rackOrigin = remember { mutableStateOf(Offset.Zero) }
    val hiddenTiles = remember { mutableStateOf(emptySet<Int>()) }
    val draggedTile = remember { mutableStateOf<Int?>(null) }
    val dragPosition = remember { mutableStateOf(Offset.Zero) }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(rowHeight * 2)
            .onGloballyPositioned { coordinates ->
                val origin = coordinates.positionInRoot()
                // This is refreshed on every layout pass, so the handler and the caller see the
                // rack's current root position.
                rackOrigin.value = origin
                onRackPositioned(origin)
            }
    ) {
        // Separator under each of the two rows
        for (row in 1..2) {
            // Each 4dp bar ends at the bottom edge of its row.
            Box(
                Modifier
                    .offset(y = rowHeight * row - 4.dp)
                    .fillMaxWidth()
                    .height(4.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .background(Color(0xFF4A2A12))
            )
        }

        numbers.forEachIndexed { index, tile ->
            if (tile != null) {
                // Keying by tile value keeps each tile's remembered state (index holder, handler,
                // offset) attached to that tile when it changes slot.
                key(tile) {
                    // The handler is not rebuilt when the tile moves, so it reads its slot through
                    // this holder.
                    val currentIndex = rememberUpdatedState(index)
                    val isDragged = draggedTile.value == tile
                    // This centres the tile in its slot with a 1dp margin on each side. Index 15
                    // is column 1 of row 1.
                    val baseX = (slotWidthPx - tileWidthPx) / 2f + index % 14 * slotWidthPx
                    // Integer division puts indices 0–13 on the first row and 14–27 on the second.
                    val baseY = index / 14 * rowHeightPx + rowGapPx
                    // The selected tile is lifted unless it is being dragged
                    val liftedY = baseY - (if (selectedNumber == tile && !isDragged) liftPx else 0f)

                    val tileModifier = Modifier
                        .offset(remember(baseX, isDragged, liftedY) {
                            OffsetProvider(baseX, isDragged, liftedY, dragPosition)
                        })
                        .zIndex(if (isDragged) 2f else 0f)
                        .pointerInput(
                            tile,
                            remember(
                                tile,
                                currentIndex,
                                slotWidthPx,
                                rowHeightPx,
                                rowGapPx,
                                tileHeightPx,
                                currentOnDragStarted,
                                tileWidthPx,
                                currentOnTileDropped,
                                currentOnTileDragged,
                                currentOnTileMove
                            ) {
                                OkeyRackPointerHandler(
                                    slotWidthPx,
                                    rowHeightPx,
                                    rowGapPx,
                                    tileHeightPx,
                                    tileWidthPx,
                                    draggedTile,
                                    dragPosition,
                                    // rememberUpdatedState's holders are mutable states; the handler takes them as such.
                                    currentIndex as MutableState<*>,
                                    currentOnDragStarted as MutableState<*>,
                                    rackOrigin,
                                    currentOnTileDropped as MutableState<*>,
                                    currentOnTileDragged as MutableState<*>,
                                    currentOnTileMove as MutableState<*>,
                                    tile
                                )
                            }
                        )
                        .combinedClickable(
                            onDoubleClick = {
                                hiddenTiles.value =
                                    if (tile in hiddenTiles.value) hiddenTiles.value - tile else hiddenTiles.value + tile
                            },
                            onClick = { currentOnNumberClick.value(tile) }
                        )

                    // A face-down tile keeps the same modifier, so it can still be dragged and
                    // clicked.
                    if (hiddenTiles.value.contains(tile)) {
                        drawTileFrame(tileWidth.value, tileModifier)
                    } else {
                        drawTile(
                            tile,
                            colorNum,
                            tileWidth.value,
                            tileModifier,
                            selectedNumber == tile,
                            bonusNumber == tile
                        )
                    }
                }
            }
        }
    }
}
