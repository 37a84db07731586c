package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.CerceveYonetimDto
import kotlinx.coroutines.CoroutineScope

/**
 * Çerçeveyi günceller, başarılı olursa listeyi yeniler.
 */
suspend fun frameUpdate(
    app: AppState,
    dto: CerceveYonetimDto,
    frameId: Long?,
    position: Int,
    loading: MutableState<Boolean>,
    message: MutableState<String?>,
    shell: CoroutineScope,
    accountToken: MutableState<Any?>,
    accountMe: MutableState<Any?>,
) {
    val result = ApiErrors.executeRequest { UpdateStoreProduct(app, dto, frameId, position, loading) }
    result.onSuccess {
        message.value = "Güncellendi."
        // The catalog is refreshed only after a successful update; on failure it is left unchanged
        // and only the error message is set.
        refreshCatalog(accountToken, message, shell, app, accountMe)
    }.onFailure { e ->
        message.value = ApiErrors.userMessage(e)
    }
}
