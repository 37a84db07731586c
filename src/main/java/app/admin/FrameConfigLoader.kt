/*
 * Sets a frame's active status through ApiErrors.executeRequest. On success it reloads the frame
 * list with FrameStoreUtils.launchLoad, using the given scope and state holders. On failure it
 * writes a user-facing message into err. FrameToggleTask wraps the call as a coroutine block and
 * casts its untyped state holders to the types this function needs.
 */
package app.admin

import androidx.compose.runtime.MutableState
import app.frame.store.FrameStoreUtils
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.CerceveYonetimDto
import kotlinx.coroutines.CoroutineScope

/**
 * Çerçeve durumunu günceller; başarılıysa listeyi yeniden yükler,
 * hata olursa mesajı gösterir.
 */
/** FrameConfigLoader as the task a frame's switch launches (RoomStateHandler.FrameToggleHandler). */
@Suppress("UNCHECKED_CAST")
fun FrameToggleTask(repo: AppState, frameKey: CerceveYonetimDto, active: Boolean, plat: CoroutineScope, loading: MutableState<*>, err: MutableState<*>): suspend CoroutineScope.() -> Unit =
    { FrameConfigLoader(repo, frameKey, active, plat, loading as MutableState<Any?>, err as MutableState<String?>) }

private suspend fun FrameConfigLoader(
    repo: AppState,
    frameKey: CerceveYonetimDto,
    active: Boolean,
    plat: CoroutineScope,
    loading: MutableState<Any?>,
    err: MutableState<String?>,
) {
    val result = ApiErrors.executeRequest(setFrameStatusRequest(repo, frameKey, active))
    if (result.isSuccess) {
        FrameStoreUtils.launchLoad(plat, repo, loading, err)
    }
    // err is written only when an exception is present, so a successful call leaves any earlier
    // message in place.
    val e = result.exceptionOrNull()
    if (e != null) {
        err.value = ApiErrors.userMessage(e)
    }
}
