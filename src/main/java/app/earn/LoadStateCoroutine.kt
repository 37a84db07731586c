package app.earn

import Z.d0_2
import app.notifications.fetchUpdateInfo
import com.pelvalin.app.AppState

/**
 * class LoadStateCoroutine — fetchUpdateInfo sonucunu [stateFlow] içine yazar.
 */
class LoadStateCoroutine(
    private val store: AppState,
    private val stateFlow: d0_2<UpdateInfo2?>,
) {
    /**
     * Overwrites stateFlow even when the result is null.
     */
    suspend fun run() { stateFlow.value = fetchUpdateInfo(store) }
}
