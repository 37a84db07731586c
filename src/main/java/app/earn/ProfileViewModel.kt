package app.earn

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelvalin.app.AppState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The own-profile screen: levels, public profile and agency load at once; invisibility can be switched. */
class ProfileViewModel(val appState: AppState) : ViewModel() {
    val stateFlow = MutableStateFlow(ProfileState(null, null, false, null, null))

    init {
        viewModelScope.launch { UserStateLoader(this@ProfileViewModel).load(this) }
    }

    fun setInvisible(invisible: Boolean) {
        viewModelScope.launch { SetInvisibleHandler(this@ProfileViewModel, invisible).run(this) }
    }
}
