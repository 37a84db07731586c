package app.admin

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update

/** İşlemi çalıştırır, hata mesajını ekran durumuna yazar; başarıda özeti yeniden yükler. */
internal class ResultStateUpdate(
    private val viewModel: AdminViewModel,
    private val userId: Long,
    private val enabled: Boolean,
) {
    suspend operator fun invoke() {
        val result = ApiErrors.executeRequest { UpdateBannerAction(viewModel, userId, enabled)() }
        // The message is overwritten on every run, so a success clears any earlier message.
        viewModel.uiState.update {
            it.copy(
                message = result.exceptionOrNull()?.let { ApiErrors.userMessage(it) }
            )
        }
        // Summary reloads only after success.
        if (result.isSuccess) {
            viewModel.loadSummary()
        }
    }
}
