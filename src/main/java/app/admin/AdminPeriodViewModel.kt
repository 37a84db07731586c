package app.admin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AdminPeriodViewModel(
    val api: AppState,
) : ViewModel() {
    private val _uiState = MutableStateFlow(AnalizState("day", true, null, 0, null))
    /** The state itself: the first commit's SwitchStateUpdate writes the chosen list into it. */
    val uiState: MutableStateFlow<AnalizState> = _uiState
    private var requestId = 0

    /** Shows the analysis list at [liste] (SectionItem's tabs: 0 new members … 5 microphone). */
    fun selectList(liste: Int) { SwitchStateUpdate(this, liste, 0).invoke() }

    fun selectPeriod(donem: String) {
        // Loading is set before the launch so progress shows at once, while the old data stays
        // visible.
        _uiState.update { it.copy(donem = donem, loading = true) }
        val id = ++requestId
        viewModelScope.launch {
            val result = ApiErrors.executeRequest { api.api.adminAnaliz(donem) }
            if (id != requestId) return@launch
            // A failed request keeps the previous data
            _uiState.update {
                // Loading turns false either way. A success clears the error, and a failure sets
                // it.
                it.copy(
                    loading = false,
                    veri = result.getOrNull() ?: it.veri,
                    message = result.exceptionOrNull()?.let { e -> ApiErrors.userMessage(e) },
                )
            }
        }
    }
}
