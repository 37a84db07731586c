package app.admin

import com.pelvalin.app.data.net.runApiCatching
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** Bot odasının önizlemesini yükler; hata varsa metni duruma yazar. */
fun BotRoomViewModel.loadPreviewTask(roomId: Long): suspend CoroutineScope.() -> Unit = {
    val result = runApiCatching { repository.api.botRoomPreview(roomId) }
    uiState.update {
        // gonderiyor clears on both outcomes; failure nulls onizleme, success nulls
        // gonderimHata.
        it.copy(
            onizleme = result.getOrNull(),
            gonderimHata = result.exceptionOrNull()?.let { e -> BotRoomViewModel.mapError(this@loadPreviewTask, e) },
            gonderiyor = false,
        )
    }
}
