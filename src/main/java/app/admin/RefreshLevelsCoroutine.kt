/*
 * Resets the season through ResetLevelsAction and writes the outcome into the view model's
 * uiState: the new level summary on success, and a success or error message.
 */
package app.admin

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.CoroutineScope

/** Sezonu sıfırlar; seviye özetini ve sonuç mesajını duruma yazar. */
class RefreshLevelsCoroutine(
    private val viewModel: AdminViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val r = ApiErrors.executeRequest(ResetLevelsAction(viewModel))
        val uiState = viewModel.uiState
        // compareAndSet retries if uiState changed after it was read, so a concurrent update is
        // kept; on failure levels keeps its previous value.
        while (true) {
            val prev = uiState.value
            val step = prev.copy(
                levels = r.getOrNull() ?: prev.levels,
                message = if (r.isSuccess) {
                    "Sezon sıfırlandı: tüm Popülerlik ve Refah puanları 0"
                } else {
                    r.exceptionOrNull()?.let { AdminBannerEditor.levelErrorMessage(it) }
                },
            )
            if (uiState.compareAndSet(prev, step)) break
        }
    }
}
