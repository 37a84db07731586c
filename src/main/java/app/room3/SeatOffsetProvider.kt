/*
 * Computes the seat area's vertical offset from a banner state plus an extra pixel offset, reading
 * both afresh on every call. Mode 0 treats source as a rocket announcement; any other mode casts
 * it to the room's UI state and checks its announcement.
 */
package app.room3

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.pelvalin.app.data.net.RocketAnnouncedEvent

// Vertical offset: 72dp while a banner is shown, otherwise 4dp, plus the extra offset.
internal class SeatOffsetProvider(
    private val extraOffset: MutableIntState,
    private val source: MutableState<*>,
    private val mode: Int,
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        when (mode) {
            0 -> {
                val extra = extraOffset.intValue
                val top = if (source.value as RocketAnnouncedEvent? != null) 72.dp else 4.dp
                // For example, at density 2 with a banner shown and extra 10, 72dp becomes 144px,
                // giving a y of 154.
                return IntOffset(0, with(density) { top.roundToPx() } + extra)
            }
            else -> {
                val extra = extraOffset.intValue
                val top = if ((source.value as RoomUiState).announcement != null) 72.dp else 4.dp
                return IntOffset(0, with(density) { top.roundToPx() } + extra)
            }
        }
    }
}
