package app.okey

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
    var loading by mutableStateOf(false)
    var dialogOpen by mutableStateOf(false)
}
