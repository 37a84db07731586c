@file:JvmName("NotificationUiKt")
@file:JvmMultifileClass

package app.notifications

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import app.okey.OkeyBoardLambda
import com.pelvalin.app.data.net.OkeyColorNum

/**
 * The okey rack as the table draws it, with its restart lambda, the first commit's [OkeyBoardLambda]: [OkeyRack], whose
 * parameters these are in the same order (its slots' tile ids, the okey, the selected and drawn tiles, select, move,
 * the modifier, a drop above the rack, the discard pile's bounds, a drop on them, the rack's position).
 */
fun TileRow(
    tiles: List<Int?>, colorNum: OkeyColorNum?, fromIdx: Int?, hoverIdx: Int?, onDragStart: (Int) -> Unit,
    onReorder: (Int, Int) -> Unit, modifier: Modifier, onAutoFinish: (Int) -> Unit, onFinish: () -> Rect?,
    onDiscardX: (Int) -> Unit, onDiscardClick: (Offset) -> Unit, composer: Composer, changed: Int, changed1: Int,
) {
    val c = composer.startRestartGroup(-1116399187)
    val content: @Composable () -> Unit = {
        OkeyRack(tiles, colorNum, fromIdx, hoverIdx, onDragStart, onReorder, modifier, onAutoFinish, onFinish, onDiscardX, onDiscardClick)
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(c, 0)
    c.endRestartGroup()?.updateScope(
        OkeyBoardLambda(tiles, colorNum, fromIdx, hoverIdx, onDragStart, onReorder, modifier, onAutoFinish, onFinish, onDiscardX, onDiscardClick, changed, changed1)
            as (Composer, Int) -> Unit,
    )
}
