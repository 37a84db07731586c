/*
 * Deletes a frame and reports the outcome in messageState; only on success does it also reload the
 * frame list into resultState.
 */
package app.admin

import androidx.compose.runtime.MutableState
import app.frame.store.FrameStoreUtils
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.CerceveYonetimDto
import com.pelvalin.app.data.net.MagazaSilindiDto
import kotlinx.coroutines.CoroutineScope

internal suspend fun FrameDeleteJob(
    container: AppState,
    frameDto: CerceveYonetimDto,
    messageState: MutableState<String?>,
    scope: CoroutineScope,
    resultState: MutableState<Any?>,
) {
    val result = ApiErrors.executeRequest { FrameDelete(container, frameDto)() }
    if (result.isSuccess) {
        // The success value is cast to MagazaSilindiDto, and any other type throws here.
        val owners = (result.getOrNull() as MagazaSilindiDto).owners
        val message = buildString {
            append("\u00c7er\u00e7eve silindi.")
            // With owners 3, the count sentence is appended; with 0, only the base text is shown.
            if (owners > 0) {
                append(" $owners ki\u015fiden kald\u0131r\u0131ld\u0131.")
            }
        }
        messageState.value = message
        FrameStoreUtils.launchLoad(scope, container, resultState, messageState)
    }
    // On failure, the success branch is skipped and the error's user message is shown instead.
    val error = result.exceptionOrNull()
    if (error != null) {
        messageState.value = ApiErrors.userMessage(error)
    }
}
