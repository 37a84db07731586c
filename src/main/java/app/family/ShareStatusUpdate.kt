package app.family

import androidx.lifecycle.viewModelScope
import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

private suspend inline fun DetailViewModel.shareStatusUpdate() {
    val result = ApiErrors.executeRequest {
        app.api.shareStatus(chatId, com.pelvalin.app.data.net.StatusShareRequest())
    }
    // sharing is reset before the message update, whether the call failed or not.
    sharing = false
    uiState.update {
        val error = result.exceptionOrNull()
        it.copy(
            message = if (error != null) ApiErrors.userMessage(error)
                else "📣 Durum takipçilerinle paylaşıldı"
        )
    }
}

/** The page's "Takipçilerle paylaş": shares its moment to the followers; a second tap while it is on its way does nothing. */
fun DetailViewModel.shareToFollowers() {
    if (sharing) return
    sharing = true
    viewModelScope.launch { shareStatusUpdate() }
}
