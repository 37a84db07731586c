package app.live

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelvalin.app.AppState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Canlı yayın başlatma ekranının durumunu tutar; son kullanılan oda adını tercihlerden geri yükler. */
class CylaRaViewModel(val appRepository: AppState) : ViewModel() {
    val roomState = MutableStateFlow(GoLiveState("audio_room", "", null, emptyList(), null, false, null, null, false, null))
    val roomFlow: StateFlow<GoLiveState> = roomState.asStateFlow()

    private val prefs = appRepository.appContext.getSharedPreferences("golive", Context.MODE_PRIVATE)

    init {
        // The stored name goes through setRoomName, so the 22-character cap also applies to it; a
        // blank value keeps the empty default.
        prefs.getString("son_oda_adi", null)?.takeIf { it.isNotBlank() }?.let { setRoomName(it) }
        // Runs in viewModelScope, so loading the categories stops when this ViewModel is cleared.
        viewModelScope.launch { CategoriesLoadLambda(this@CylaRaViewModel)() }
    }

    // Oda adı en fazla 22 karakter tutulur.
    fun setRoomName(v: String) = roomState.update { it.copy(title = v.take(22)) }

}
