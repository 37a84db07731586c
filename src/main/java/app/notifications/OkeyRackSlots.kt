package app.notifications

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.okey.colorCodes
import app.okey.drawTile
import com.pelvalin.app.data.net.OkeyColorNum

/** The tile id of a colour and number (the first of its two copies). */
private fun tileId(tile: OkeyColorNum): Int = colorCodes.indexOf(tile.c) * 26 + tile.n - 1

/**
 * The 28 rack slots in two rows of 14. A tap selects a slot, a double tap plays it; dragging a tile
 * moves it to the slot it is dropped on, or discards it when dropped above the rack.
 */
@Composable
fun BoxWithConstraintsScope.OkeyRackSlots(
    onTasi: (Int, Int) -> Unit,
    onSec: (Int) -> Unit,
    onDoubleTap: (Int) -> Unit,
    onDiscard: (Int) -> Unit,
    onArrange: () -> Unit,
    onDragging: (Boolean) -> Unit,
    yuvalar: List<OkeyColorNum?>,
    selectedSlot: Int?,
    drawnSlot: Int?,
    okeyTile: OkeyColorNum?,
) {
    val slotWidth = maxWidth / 14
    val slotPx = with(LocalDensity.current) { slotWidth.toPx() }
    val rowPx = slotPx * 1.33f
    val dragged = remember { mutableStateOf<Int?>(null) }
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        for (row in 0 until 2) {
            Row(horizontalArrangement = Arrangement.Start) {
                for (column in 0 until 14) {
                    val index = row * 14 + column
                    val tile = yuvalar.getOrNull(index)
                    val slotModifier = Modifier.size(slotWidth, slotWidth * 1.33f)
                        .pointerInput(index, tile) {
                            detectTapGestures(onTap = { onSec(index) }, onDoubleTap = { onDoubleTap(index) })
                        }
                        .pointerInput(index, tile) {
                            if (tile == null) return@pointerInput
                            var dx = 0f
                            var dy = 0f
                            detectDragGestures(
                                onDragStart = { dx = 0f; dy = 0f; dragged.value = index; onDragging(true) },
                                onDragEnd = {
                                    dragged.value = null
                                    onDragging(false)
                                    if (row * rowPx + dy < 0f) {
                                        onDiscard(index)
                                    } else {
                                        val toRow = ((row * rowPx + dy) / rowPx).toInt().coerceIn(0, 1)
                                        val toColumn = ((column * slotPx + dx + slotPx / 2) / slotPx).toInt().coerceIn(0, 13)
                                        onTasi(index, toRow * 14 + toColumn)
                                    }
                                },
                                onDragCancel = { dragged.value = null; onDragging(false) },
                            ) { change, amount ->
                                change.consume()
                                dx += amount.x
                                dy += amount.y
                            }
                        }
                    if (tile != null) {
                        drawTile(
                            tileId(tile), okeyTile, slotWidth.value, slotModifier,
                            selected = index == selectedSlot, dragged = index == dragged.value, join = index == drawnSlot,
                        )
                    } else {
                        Box(slotModifier)
                    }
                }
            }
        }
        TextButton(onClick = onArrange) { Text("Diz", color = Color.White) }
    }
}
