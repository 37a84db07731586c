package app.live

import android.Manifest
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import app.admin.RoomStateHandler
import android.net.Uri
import androidx.compose.material3.SnackbarHostState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.nav.AppNavigator
import app.serialization.DispatchLambda
import app.room3.RoomTheme
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.CategoryDto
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

    /** The go-live settings, where RoomStateHandler's GoLivePermissionHandler keeps the last room name. */
    val preferences get() = prefs

    /** The go-live permissions were refused: nothing starts (RoomStateHandler.GoLivePermissionHandler). */
    fun onPermissionsDenied(roomName: String) = roomState.update { it.copy(starting = false) }

    // Oda adı en fazla 22 karakter tutulur.
    fun setRoomName(v: String) = roomState.update { it.copy(title = v.take(22)) }

    fun setColor(color: String?) = roomState.update { it.copy(cardColor = color) }

    fun selectCategory(category: CategoryDto) = roomState.update { it.copy(category = category.code) }

    fun selectTheme(theme: RoomTheme) = roomState.update { it.copy(theme = theme.code) }

    fun clearMessage() = roomState.update { it.copy(message = null) }

    /** Uploads the picked cover: the first commit's image-picker callback (DispatchLambda kind 22: the card shows a spinner
     * meanwhile, UploadCoverLambda uploads it). */
    fun uploadCover(uri: Uri) {
        DispatchLambda(22, this)(uri)
    }

    /**
     * The start button's microphone permission answer, as the first commit's go-live permission handler
     * (RoomStateHandler.GoLivePermissionHandler) takes it: without it the user is told why; with it the room is
     * created and put live (StartLiveLambda), then opened. A typed name is kept for next time; a blank one goes
     * out as "<own name> yayında".
     */
    fun onMicPermissionResult(granted: Boolean, state: GoLiveState, appState: AppState, actions: AppNavigator, snackbarHostState: SnackbarHostState) {
        RoomStateHandler.GoLivePermissionHandler(this, actions, mutableStateOf(state), appState, snackbarHostState)(mapOf(Manifest.permission.RECORD_AUDIO to granted))
    }

}
