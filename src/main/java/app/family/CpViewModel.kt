/*
 * Keeps the screen's state in one MutableStateFlow and runs each operation as a coroutine in
 * viewModelScope, passing this view model to a helper class that works with that state.
 */
package app.family

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.CpDto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CpViewModel(val repository: AppState) : ViewModel() {
    val state = MutableStateFlow(CpState(null, emptyList(), false, null))

    fun refresh() {
        viewModelScope.launch {
            CpLoadJob(this@CpViewModel, this)
        }
    }

    fun startCpAction(cp: CpDto, label: String) {
        // busy is set before the coroutine is launched, so collectors see it at once, even before
        // the action runs.
        state.update { it.copy(busy = true) }
        viewModelScope.launch {
            CpOfferAction(this@CpViewModel, cp, label)()
        }
    }

    /** Ends the active CP; CpStatusLoader shows the outcome and reloads. */
    fun breakCp() {
        viewModelScope.launch { CpStatusLoader(this@CpViewModel)() }
    }
}
