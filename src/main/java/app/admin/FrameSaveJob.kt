/*
 * Sends one frame's enabled flag to the server. On success it passes the selection, error and
 * saved-frame states, along with the scope and repository, to S6.o.f. On failure it writes a
 * user-readable message to saveError.
 */
package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.CerceveYonetimDto
import kotlinx.coroutines.CoroutineScope

internal class FrameSaveJob(
    private val repository: AppState,
    private val frameDto: CerceveYonetimDto,
    private val enabled: Boolean,
    private val scope: CoroutineScope,
    private val selectedFrame: MutableState<CerceveYonetimDto?>,
    private val saveError: MutableState<String?>,
    private val savedFrames: MutableState<List<CerceveYonetimDto>>,
) {
    suspend fun run() {
        // guard turns a thrown error into a failed Result, so fold handles both outcomes here
        // instead of letting the error escape.
        ApiErrors.guard { repository.api.editFrame(frameDto.code, enabled) }.fold(
            onSuccess = {
                refreshCatalog(selectedFrame, saveError, scope, repository, savedFrames)
            },
            onFailure = { saveError.value = ApiErrors.userMessage(it) },
        )
    }
}
