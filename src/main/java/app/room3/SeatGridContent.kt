/*
 * Draws one labelled block of room seats as a centered grid whose seat size follows the available
 * width, with cols seats per row and spacers padding the last row. Per-seat flags and the gift and
 * mic values come from RoomUiState lookups keyed by the seat's user id.
 */
package app.room3

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pelvalin.app.data.net.SeatDto
import kotlin.collections.chunked

@Composable
private fun BoxWithConstraintsScope.SeatGridContent(
    cols: Int,
    label: String,
    labelColor: Color,
    seats: List<SeatDto>,
    state: RoomUiState,
    selectedSeatUserIds: List<Long>,
    onSeatClick: (SeatDto) -> Unit,
) {
    // Seat size is the column width minus 10dp, kept within 24–40dp; for example, 300dp wide with
    // 5 columns gives 50dp, which is clamped to 40dp.
    val seatSize = ((maxWidth / cols) - 10.dp).coerceIn(
        24.dp,
        40.dp,
    )
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(label, color = labelColor, fontSize = 9.sp, fontWeight = FontWeight.Bold, maxLines = 1)
        // chunked throws unless cols is positive, and the last chunk may hold fewer seats.
        seats.chunked(cols).forEach { rowSeats ->
            Row(
                Modifier.fillMaxWidth().padding(top = 2.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                rowSeats.forEach { s ->
                    val seatUid = s.userId
                    // An empty seat never counts as mine, even when myId is null.
                    val isMine = seatUid != null && seatUid == state.myId
                    // Only empty seats get a fallback label built from the seat index.
                    val fallbackLabel = if (seatUid == null) "No.${s.seatIndex}" else null
                    val isMuted = seatUid != null && seatUid in selectedSeatUserIds
                    // Occupied seats without a gift entry show 0 diamonds, while empty seats pass
                    // null.
                    val seatGiftDiamonds = if (seatUid != null) state.giftDiamonds[seatUid] ?: 0L else null
                    // Mic level falls back to 0 both for empty seats and for users missing from
                    // micStats.
                    val seatMicLevel = if (seatUid != null) state.micStats[seatUid] ?: 0 else 0
                    OrbSeatItem(
                        seat = s,
                        seatSize = seatSize,
                        isMine = isMine,
                        fallbackLabel = fallbackLabel,
                        seatBg = labelColor,
                        isMuted = isMuted,
                        giftDiamonds = seatGiftDiamonds,
                        showGiftDiamonds = true,
                        speakingLevel = seatMicLevel,
                        onClick = { onSeatClick(s) },
                    )
                }
                // Spacers fill the missing slots of a short last row so it still has cols slots
                // under SpaceEvenly; full rows add none.
                repeat(cols - rowSeats.size) { Spacer(Modifier.size(seatSize + 8.dp)) }
            }
        }
    }
}
