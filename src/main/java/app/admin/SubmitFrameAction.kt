/*
 * Uploads a frame image through the live room controller, registers the returned URL with
 * FrameAddJob, then reports the outcome in the given states. On success it clears the form and
 * reloads the frame store list into bannerState; on any failure it shows a user message.
 */
package app.admin

import androidx.compose.runtime.MutableState
import app.frame.store.FrameStoreUtils
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.CoroutineScope

internal suspend fun submitFrame(
    service: AppState,
    imageBytes: ByteArray,
    frameNameState: MutableState<String?>,
    roomId: Long,
    frameIndex: Int,
    titleState: MutableState<String>,
    loadingState: MutableState<Boolean>,
    messageState: MutableState<String?>,
    selectedState: MutableState<ByteArray?>,
    nameState: MutableState<String>,
    subtitleState: MutableState<String>,
    scope: CoroutineScope,
    bannerState: MutableState<Any?>,
) {
    val frameUrl = service.liveRoomController.uploadFrame(
        imageBytes = imageBytes,
        fileName = "frame_svga",
        mimeType = frameNameState.value,
    )
    // Null when the upload gave no URL, in which case the add job never runs.
    val addResult =
        frameUrl.getOrNull()?.let { url ->
            ApiErrors.executeRequest {
                FrameAddJob(
                    service,
                    url,
                    roomId,
                    frameIndex,
                    titleState,
                )
            }
        }
    // Loading ends on both paths, before the outcome is shown.
    loadingState.value = false
    if (addResult?.isSuccess == true) {
        messageState.value = "Çerçeve eklendi ve satışa çıktı."
        selectedState.value = null
        nameState.value = ""
        titleState.value = ""
        subtitleState.value = ""
        FrameStoreUtils.launchLoad(
            scope = scope,
            service = service,
            listState = bannerState,
            messageState = messageState,
        )
    } else {
        // The add error wins over the upload error; the fallback text shows only when neither
        // result carries one.
        messageState.value = (addResult?.exceptionOrNull() ?: frameUrl.exceptionOrNull())?.let {
            ApiErrors.userMessage(it)
        } ?: "Çerçeve eklenemedi."
    }
}
