package ui

import kotlinx.coroutines.flow.MutableStateFlow

/** Whether seats use the new style, shared by readers that have no AppState. */
object SeatStyle {
    val newStyle: MutableStateFlow<Boolean> = MutableStateFlow(true)
}
