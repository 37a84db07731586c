package app.admin

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update

/** Level eğrisini kaydet; hata/başarılı olursa mesaj bırak. */
internal class AdminLevelsSaveAction(
    private val viewModel: AdminViewModel,
    private val minExp: Long,
    private val maxLevel: Int,
) {
    suspend operator fun invoke() {
        val res = ApiErrors.executeRequest {
            viewModel.appContainer.api.adminSaveLevels(minExp, maxLevel)
        }
        // busy is cleared whether the save succeeds or fails. On failure the previous levels stay
        // and the error becomes the message.
        viewModel.uiState.update { state ->
            state.copy(
                levels = res.getOrNull() ?: state.levels,
                busy = false,
                message = if (res.isSuccess) {
                    "Seviye eğrisi kaydedildi; seviyeler kısa süre içinde yeniden hesaplanır"
                } else {
                    res.exceptionOrNull()?.let(::levelErrorMessage)
                },
            )
        }
    }
}
