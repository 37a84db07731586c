package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.CerceveYonetimDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Çerçeveyi günceller, başarılı olursa listeyi yeniler.
 */
suspend fun frameUpdate(
    app: AppState,
    dto: CerceveYonetimDto,
    frameId: Long?,
    position: Int,
    loading: MutableState<String>,
    message: MutableState<String?>,
    shell: CoroutineScope,
    accountToken: MutableState<Any?>,
    accountMe: MutableState<Any?>,
) {
    val result = ApiErrors.executeRequest { UpdateStoreProduct(app, dto, frameId, position, loading)() }
    result.onSuccess {
        message.value = "Güncellendi."
        // The catalog is refreshed only after a successful update; on failure it is left unchanged
        // and only the error message is set.
        refreshCatalog(accountToken, message, shell, app, accountMe)
    }.onFailure { e ->
        message.value = ApiErrors.userMessage(e)
    }
}

/**
 * The admin store's list reload (R8's `S6.o.f`, which the frame and product saves call): the
 * products of the kind that [kind] holds (no kind: all of them) are loaded again into [list], and
 * a failure's text into [message].
 */
fun refreshCatalog(kind: MutableState<*>, message: MutableState<String?>, scope: CoroutineScope, app: AppState, list: MutableState<*>) {
    scope.launch {
        ApiErrors.executeRequest { app.api.magazaUrunleri(kind.value as? String) }
            .onSuccess { @Suppress("UNCHECKED_CAST") (list as MutableState<Any?>).value = it.items }
            .onFailure { message.value = ApiErrors.userMessage(it) }
    }
}
