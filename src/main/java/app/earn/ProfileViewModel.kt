package app.earn

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelvalin.app.AppState
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The own-profile screen: levels, public profile and agency load at once; invisibility can be switched. */
class ProfileViewModel(val appState: AppState) : ViewModel() {
    val stateFlow = MutableStateFlow(ProfileState(null, null, false, null, null))

    init {
        viewModelScope.launch { UserStateLoader(this@ProfileViewModel).load(this) }
    }

    /** Loads the screen again (ActionAdapter kind 7, after the app state's own refresh). */
    suspend fun load() = coroutineScope { UserStateLoader(this@ProfileViewModel).load(this) }

    fun setInvisible(invisible: Boolean) {
        viewModelScope.launch { SetInvisibleHandler(this@ProfileViewModel, invisible).run(this) }
    }
}
