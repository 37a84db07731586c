package app.family

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.CpDto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CpViewModel(private val repository: AppState) : ViewModel() {
    val state = MutableStateFlow(CpState(null, emptyList(), false, null))

    fun refresh() {
        viewModelScope.launch {
            syncCp()
        }
    }

    fun startCpAction(cp: CpDto, label: String) {
        // Set before launching, so busy shows at once rather than after the coroutine starts
        // running.
        state.update { it.copy(busy = true) }
        viewModelScope.launch {
            applyCpAction(cp, label)
        }
    }
}
