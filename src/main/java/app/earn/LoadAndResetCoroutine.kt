package app.earn

import androidx.compose.runtime.MutableState
import app.notifications.fetchUpdateInfo
import com.pelvalin.app.AppState

/**
 * class LoadAndResetCoroutine — fetchUpdateInfo sonucunu [stateFlow] içine yazar, ardından [flagFlow] bayrağını kapatır.
 */
class LoadAndResetCoroutine(
    private val store: AppState,
    private val stateFlow: MutableState<UpdateInfo2?>,
    private val flagFlow:  MutableState<Boolean>,
) {
    /**
     * flagFlow is cleared only after the fetch returns. If the fetch throws, it stays unchanged.
     */
    suspend fun run() { stateFlow.value = fetchUpdateInfo(store); flagFlow.value = false }
}
