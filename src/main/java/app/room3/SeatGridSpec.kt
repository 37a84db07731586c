package app.room3

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Seat size and gap chosen for the height the seat area gets; [variant] counts the seats left
 * out of a row, [fullRow] is set when the layout fits the six-seat rows.
 */
data class SeatGridSpec(
    val size: Dp = 52.dp,
    val gap: Dp = 10.dp,
    val variant: Int = 0,
    val fullRow: Boolean = false,
)

/** Height of the seat area that is not seats: its header and padding. */
val seatAreaInset: Dp = 24.dp

/** Seat sizes with their gaps, largest first; the first one that fits is taken. */
val seatSizeOptions: List<Pair<Dp, Dp>> = listOf(
    56.dp to 12.dp,
    52.dp to 10.dp,
    46.dp to 10.dp,
    40.dp to 8.dp,
    34.dp to 6.dp,
)
