package app.family

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.GiftDto
import util.Keys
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

    internal val uiState = MutableStateFlow(MomentGiftState(null, null, false, false, null))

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

    /**
     * Sends [quantity] of [gift] to the moment; the outcome lands in uiState, a success on events. A
     * retry of the same gift and quantity after a failure that kept pendingGift reuses its key.
     */
    internal fun onSendCount(gift: GiftDto, quantity: Int) {
        val key = pendingGift?.takeIf { it.first == Pair(gift.id, quantity) }?.second as? String ?: Keys.newKey()
        pendingGift = Pair(Pair(gift.id, quantity), key)
        uiState.update { it.copy(sending = true, insufficient = false, loadError = null) }
        viewModelScope.launch { SendMomentGiftAction(this@GiftViewModel, gift, quantity, key)() }
    }

    internal fun loadGifts() {
        // Null gifts marks a load in progress, and any previous load error is cleared first.
        uiState.update { it.copy(gifts = null, loadError = null) }
        viewModelScope.launch { loadGiftsCoroutine() }
    }
}
