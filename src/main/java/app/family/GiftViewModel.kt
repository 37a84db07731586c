package app.family

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelvalin.app.AppState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class GiftViewModel(internal val app: AppState, internal val senderId: Long) : ViewModel() {

    /**
     * Cleared on success or a 4xx failure. Other failures keep it.
     */
    internal var pendingGift: Pair<*, *>? = null

    internal val uiState = MutableStateFlow(GiftUiState(null, null, false, false, null))

    /**
     * One extra buffer slot lets tryEmit succeed once without a waiting collector.
     */
    internal val events = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    internal val eventStream: SharedFlow<Unit> = events.asSharedFlow()

    init {
        loadGifts()
    }

    internal fun clearError() {
        // Only the insufficient flag is reset. loadError keeps its value.
        uiState.update { it.copy(insufficient = false) }
    }

    internal fun loadGifts() {
        // Null gifts marks a load in progress, and any previous load error is cleared first.
        uiState.update { it.copy(gifts = null, giftsError = null) }
        viewModelScope.launch { LoadGiftsCoroutine(this@GiftViewModel)() }
    }
}
