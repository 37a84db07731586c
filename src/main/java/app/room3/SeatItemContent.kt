package app.room3

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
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
                    Box(Modifier.combinedClickable(onLongClick = { onItemLongClick(seat) }) { onItemClick(seat) }) {
                        seatItem(seat, spacing, seat.userId != null && seat.userId == room?.ownerUserId, seat.userId != null && seat.userId == roomState.myId, null) { onItemClick(seat) }
                    }
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
