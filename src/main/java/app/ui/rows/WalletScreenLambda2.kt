/*
 * Holds two composables for the wallet screen. WalletRefreshContent casts its loosely typed state
 * holders to concrete types and hands them to EarningsLazyContent inside a LazyColumn.
 * OkeyRackContent draws a two-row rack of 14 slots, sized from the width it is given. Each tile's
 * offset comes from its slot index, and selection lifts it. Dragging goes through an
 * OkeyRackPointerHandler that shares the draggedTile, dragPosition and rackOrigin states and reads
 * callbacks through updated-state holders. Double-clicking a tile turns it face down and back, and
 * a single click reports its value.
 */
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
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
import app.nav.AppNavigator
import app.okey.OffsetProvider
import app.okey.OkeyRackPointerHandler
import app.okey.drawTile
import app.okey.drawTileFrame
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.EarningFeatureDto
import com.pelvalin.app.data.net.OkeyColorNum

// Content of the wallet screen's PullToRefreshBox.
@Composable
@Suppress("UNCHECKED_CAST")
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
    // The content lambda is built again only when one of the listed keys changes; otherwise the
    // same lambda is reused across recompositions.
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
            // The casts run when the lambda is built. Only the MutableIntState and MutableState
            // class checks happen at runtime, because generic arguments are erased. A null
            // earningFeature is replaced by a default-constructed EarningFeatureDto.
            EarningsLazyContent(
                viewModel,
                showWithdrawDialog as MutableIntState,
                walletState as MutableState<WalletState>,
                tasksState as MutableState<Any?>,
                jetonsState as MutableState<Any?>,
                earningsState as MutableState<Any?>,
                earningsViewModel,
                earningFeature ?: EarningFeatureDto(),
                earningId,
                navigator
            )
        }
    )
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
    // The width is split into 14 equal slots, and each tile is 2.dp narrower than its slot. At
    // 360.dp wide, a slot is about 25.7.dp, a tile about 23.7.dp wide and 31.5.dp tall, and a row
    // about 39.5.dp.
    val slotWidth = maxWidth / 14
    val tileWidth = slotWidth - 2.dp
    val tileHeight = tileWidth * 1.33f
    val rowHeight = 8.dp + tileHeight
    val density = LocalDensity.current
    // Pixel values are computed once here so that tile offsets and the pointer handler work in the
    // same units.
    val slotWidthPx = with(density) { slotWidth.toPx() }
    val rowHeightPx = with(density) { rowHeight.toPx() }
    val tileWidthPx = with(density) { tileWidth.toPx() }
    val tileHeightPx = with(density) { tileHeight.toPx() }
    val liftPx = with(density) { 6.dp.toPx() }
    val rowGapPx = with(density) { 4.dp.toPx() }

    // These holders let the long-lived pointer handler and the click lambdas call the latest
    // callbacks without restarting gesture detection.
    val currentOnTileMove = rememberUpdatedState(onTileMove)
    val currentOnNumberClick = rememberUpdatedState(onNumberClick)
    val currentOnTileDragged = rememberUpdatedState(onTileDragged)
    val currentOnTileDropped = rememberUpdatedState(onTileDropped)
    val currentOnDragStarted = rememberUpdatedState(onDragStarted)

    // This is the rack's position in the root, shared with the pointer handler. It is updated on
    // every layout pass.
    val rackOrigin = remember { mutableStateOf(Offset.Zero) }
    // Face-down tiles are tracked by value, not by slot, so a hidden tile stays hidden when it
    // moves. The set is local state and resets when this composable leaves composition.
    val hiddenTiles = remember { mutableStateOf(emptySet<Int>()) }
    // The value of the tile being dragged, or null when no tile is being dragged. The pointer
    // handler and OffsetProvider share it with dragPosition.
    val draggedTile = remember { mutableStateOf<Int?>(null) }
    val dragPosition = remember { mutableStateOf(Offset.Zero) }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(rowHeight * 2)
            .onGloballyPositioned { coordinates ->
                val origin = coordinates.positionInRoot()
                rackOrigin.value = origin
                // The origin is stored locally before the caller is told, so the handler and the
                // caller see the same value.
                onRackPositioned(origin)
            }
    ) {
        // Separator under each of the two rows
        for (row in 1..2) {
            // Each 4.dp bar ends exactly at the bottom of its row: it starts at rowHeight * row -
            // 4.dp.
            Box(
                Modifier
                    .offset(y = rowHeight * row - 4.dp)
                    .fillMaxWidth()
                    .height(4.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .background(Color(0xFF4A2A12))
            )
        }

        // The list position is the slot: indexes 0 to 13 fill the top row and 14 to 27 the bottom
        // row. Null entries are empty slots and draw nothing.
        numbers.forEachIndexed { index, tile ->
            if (tile != null) {
                // Keying by tile value keeps each tile's remembered state, including its handler,
                // attached to the tile when it changes slots.
                key(tile) {
                    // The handler reads the current slot from this holder, because pointerInput is
                    // not restarted when only the index changes.
                    val currentIndex = rememberUpdatedState(index)
                    val isDragged = draggedTile.value == tile
                    // For example, with slotWidthPx 100 and tileWidthPx 94, index 16 gives baseX =
                    // 3 + 2 * 100 = 203 and baseY = rowHeightPx + rowGapPx.
                    val baseX = (slotWidthPx - tileWidthPx) / 2f + index % 14 * slotWidthPx
                    val baseY = index / 14 * rowHeightPx + rowGapPx
                    // The selected tile is lifted unless it is being dragged
                    val liftedY = baseY - (if (selectedNumber == tile && !isDragged) liftPx else 0f)

                    val tileModifier = Modifier
                        .offset(remember(baseX, isDragged, liftedY) {
                            // The provider receives the dragPosition state itself, so a dragged
                            // tile can follow the pointer without this block being rebuilt.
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
                                // The handler is rebuilt when any of its keys change. Because it
                                // is also a pointerInput key, rebuilding it restarts gesture
                                // handling for this tile.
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

                    // A hidden tile still uses the full tileModifier, so it can still be dragged,
                    // clicked or double-clicked to show it again.
                    if (hiddenTiles.value.contains(tile)) {
                        drawTileFrame(tileWidth.value, tileModifier)
                    } else {
                        // The selected and bonus flags are found by comparing this tile's value
                        // with selectedNumber and bonusNumber.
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
