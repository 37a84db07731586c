/*
 * Returns a deferred save for an edited frame; when run, it sends the three text fields, then
 * either confirms and reloads the list or shows the failure message.
 */
package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.CerceveYonetimDto
import kotlinx.coroutines.CoroutineScope

// Saves the edited frame; on success shows a confirmation and reloads the frame list.
fun updateFrame(
    app: AppState,
    frame: CerceveYonetimDto,
    nameField: MutableState<String>,
    priceField: MutableState<String>,
    imageField: MutableState<String>,
    message: MutableState<String?>,
    scope: CoroutineScope,
    frames: MutableState<List<CerceveYonetimDto>>,
    loading: MutableState<Boolean>
): suspend CoroutineScope.() -> Unit = {
    ApiErrors.safeCall {
        // Values are read when the block runs, not when it is built.
        app.api.adminUpdateFrame(frame, nameField.value, priceField.value, imageField.value)
    }
        .onSuccess {
            message.value = "Güncellendi."
            // Reload runs only on success, reusing the caller's scope and loading flag.
            refreshCatalog(frames, message, scope, app, loading)
        }
        .onFailure { message.value = ApiErrors.errorMessage(it) }
}
