package app.admin

import com.pelvalin.app.data.net.runApiCatching
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** Bot odasının önizlemesini yükler; hata varsa metni duruma yazar. */
fun BotRoomsViewModel.loadPreviewTask(roomId: Long): suspend CoroutineScope.() -> Unit = {
    val result = runApiCatching { app.api.botRoomPreview(roomId) }
    state.update {
        // previewLoading clears on both outcomes; failure nulls preview, success nulls
        // previewError.
        it.copy(
            preview = result.getOrNull(),
            previewError = result.exceptionOrNull()?.let { e -> errorText(e) },
            previewLoading = false,
        )
    }
}
