package app.room3

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.Modifier
import com.pelvalin.app.data.net.RoomDetail
import com.pelvalin.app.data.net.SeatDto

/**
 * One row of the seat grid (RoomLazyRowContent's item at an index): [items]' row of seats there, each as [seatItem], [spacing] dp
 * across, the room owner's with the crown, mine marked; a tap hands it to [onItemClick], a long press to
 * [onItemLongClick]. [count] (the room's seat count) only comes along.
 */
internal class SeatItemContent(
    val items: List<Any?>, val count: Int, val spacing: Float, val roomState: RoomUiState, val onItemClick: (Any?) -> Unit,
    val room: RoomDetail?, val onItemLongClick: (Any?) -> Unit,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val row = items[index] as SeatUi
        val content: @Composable () -> Unit = {
            Row {
                row.forEach { seat ->
                    // A seated user's seat tells where it is to the room's gift flights (LocalValuePack), through the
                    // first commit's DisposableCallback: its place while drawn, taken off as it leaves. The seats are the
                    // flights' secondary targets, so a flight to a seat is SeatGrid's plain copy, with its count.
                    val targets = LocalValuePack.current
                    val holder = remember { ViewModelHolder() }
                    val sitter = seat.userId
                    if (targets != null && sitter != null) DisposableEffect(targets, sitter) { DisposableCallback(true, targets, sitter, holder)(this) as DisposableEffectResult }
                    val place = if (targets != null && sitter != null) Modifier.onGloballyPositioned(DisposableCallback(holder, true, targets, sitter) as (LayoutCoordinates) -> Unit) else Modifier
                    Box(place.combinedClickable(onLongClick = { onItemLongClick(seat) }) { onItemClick(seat) }) {
                        seatItem(seat, spacing, seat.userId != null && seat.userId == room?.ownerUserId, seat.userId != null && seat.userId == roomState.myId, null) { onItemClick(seat) }
                    }
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
