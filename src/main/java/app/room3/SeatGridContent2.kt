package app.room3

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.pelvalin.app.data.net.RoomDetail
import com.pelvalin.app.data.net.SeatDto

/**
 * Lays the seats out as a centred, full-width lazy column of RoomLazyRowContent's rows of seats.
 */
internal class SeatGridContent2(
    private val seats: List<SeatUi>,
    private val seatCount: Int,
    private val roomState: RoomUiState,
    private val roomDetail: RoomDetail?,
    private val onSeatClick: (SeatDto) -> Unit,
    private val onSeatLongClick: (SeatDto) -> Unit,
) {
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // Five seats share the available width.
        val spacing = scope.maxWidth / 5
        // Rows are rebuilt only when a key changes; the click lambdas are keys, so new lambda
        // instances force a rebuild.
        val rows = remember(seats, seatCount, spacing, roomState, roomDetail, onSeatClick, onSeatLongClick) {
            RoomLazyRowContent(seats, seatCount, spacing.value, roomState, { onSeatClick(it as SeatDto) }, roomDetail, { onSeatLongClick(it as SeatDto) })
        }
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            content = rows,
        )
    }
}

/** One row of the seat grid: up to five seats side by side (RoomLazyRowContent's item, drawn by SeatItemContent). */
typealias SeatUi = List<SeatDto>
