/*
 * Keeps earnings stats for one selected month current. selectPeriod marks the state as loading and
 * fetches hostStats for that month. Meanwhile a collector on realtime events applies pushed
 * CreatorStats for the shown month, and asks the repository to refresh stats when a gift arrives.
 * Both paths write the same state flow, and results for a month that is no longer selected are
 * dropped.
 */
package app.dealer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.apiCall
import com.pelvalin.app.data.net.errorMessage
import com.pelvalin.app.data.realtime.RealtimeEvent
import com.pelvalin.app.data.realtime.refreshCreatorStats
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import java.time.YearMonth

class WithdrawViewModel(private val container: AppState) : ViewModel() {

    /**
     * Starts on the current month in YearMonth's ISO year-month text form, which is also the key
     * compared against event months.
     */
    private val _uiState = MutableStateFlow(EarningsState(period = YearMonth.now().toString()))
    val uiState: StateFlow<EarningsState> = _uiState.asStateFlow()
    // The names LoadWithdrawalConfig and FetchWithdrawalConfig reach the container and the state under.
    val appContainer: AppState get() = container
    val mutableState: MutableStateFlow<EarningsState> get() = _uiState

    init {
        selectPeriod(_uiState.value.period)

        viewModelScope.launch {
            container.realtimeEvents.collect { event ->
                when (event) {
                    is RealtimeEvent.CreatorStats -> {
                        // Pushes for any other month are ignored, so they cannot overwrite the
                        // selected period's stats.
                        if (event.month == _uiState.value.period) {
                            _uiState.updateAndGet { current ->
                        current.copy(loading = false, error = null, stats = event.stats)
                    }
                        }
                    }
                    is RealtimeEvent.GiftReceived -> {
                        container.repository.refreshCreatorStats(_uiState.value.period)
                    }
                    else -> Unit
                }
            }
        }
    }

    fun selectPeriod(period: String) {
        _uiState.updateAndGet { it.copy(period = period, loading = true) }
        container.ensureSession()
        viewModelScope.launch {
            val result = apiCall { container.api.hostStats(period) }
            _uiState.updateAndGet {
                // If another period was selected while this call ran, its result is discarded. For
                // example, picking one month and then another before the first reply leaves
                // loading true until the second fetch lands.
                if (it.period != period) it else it.copy(
                    loading = false,
                    stats = result.getOrNull(),
                    error = result.exceptionOrNull()?.let { e -> errorMessage(e) }
                )
            }
        }
    }
}
