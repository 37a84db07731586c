/*
 * Calls fetchUpdateInfo with the store and writes its result into the Compose state holder.
 */
package app.earn

import androidx.compose.runtime.MutableState
import app.notifications.fetchUpdateInfo
import com.pelvalin.app.AppState

/**
 * class LoadStateCoroutine — fetchUpdateInfo sonucunu [stateFlow] içine yazar.
 */
class LoadStateCoroutine(
    private val store: AppState,
    private val stateFlow: MutableState<UpdateInfo2?>,
) {
    /**
     * If fetchUpdateInfo throws, stateFlow keeps its previous value.
     */
    suspend fun run() { stateFlow.value = fetchUpdateInfo(store) }
}
