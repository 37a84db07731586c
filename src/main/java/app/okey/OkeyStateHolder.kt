package app.okey

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.Job

/**
 * Writes to the mutableStateOf fields trigger recomposition. The handle field is not observed.
 */
class OkeyStateHolder(val vm: OkeyTableViewModel) {
    var handle: Job? = null

    var menuOpen by mutableStateOf(false)
    var confirmOpen by mutableStateOf(false)
    var highlightedTiles by mutableStateOf(emptyList<Int>())
    var draggedTile by mutableStateOf<Int?>(null)
    // The in-room overlay's flags (AppUtilsUncalled.OkeyHost: shown while visible and seated, its dialog while fullScreen);
    // ToggleAction 0, 3 and 4 set visible, 2 (the overlay badge's tap, the room's chip) opens the table full screen and 5 to 7 close it.
    val viewModel: OkeyTableViewModel get() = vm
    val visible: MutableState<Boolean> = mutableStateOf(false)
    val fullScreen: MutableState<Boolean> = mutableStateOf(false)
    var loading by visible
    var dialogOpen by fullScreen
}
