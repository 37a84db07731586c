package state

import kotlinx.coroutines.flow.MutableStateFlow

/** Room screen state shared across the app: whether the room is shown, and whether it must reload. */
object RoomUiState {
    val visible: MutableStateFlow<Boolean> = MutableStateFlow(false)
    @Volatile var dirty: Boolean = false
}
