package app.family

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelvalin.app.AppState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** Tasks and daily check-in: holds TasksState; refresh() loads the tasks through TasksLoadContinuation. */
class CheckinViewModel(val app: AppState) : ViewModel() {
    internal val state = MutableStateFlow(TasksState(null, null, null, null))

    fun refresh() {
        viewModelScope.launch { TasksLoadContinuation(this@CheckinViewModel)() }
    }
}
