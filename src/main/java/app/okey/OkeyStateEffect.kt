package app.okey

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

/**
 * The in-room overlay's effect (AppUtilsUncalled.OkeyHost), run again whenever the user sits down at the table or
 * leaves it: the overlay follows the seat, shown while seated and gone once the seat is left or the table closes.
 */
class OkeyStateEffect(
    private val okey: OkeyStateHolder,
    private val scope: CoroutineScope,
    private val uiState: State<*>,
    private val snackbarHost: SnackbarHostState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(effectScope: CoroutineScope) {
        okey.visible.value = (uiState.value as OkeyUiState).isJoined()
    }
}
