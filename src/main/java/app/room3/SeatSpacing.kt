package app.room3

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The gap between the room's seats, which the seat gesture handlers read (GestureStateUpdater, PointerGestureHandler2). */
object SeatSpacing {
    val defaultSpacing: Dp = 8.dp
}
