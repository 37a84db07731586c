/*
 * Reports a room video through the API and shows the user the outcome in a translated short toast.
 * The reason comes from shared Compose state, which the caller must set first. The submitting flag
 * clears once the call returns, and onSuccess runs only on success. The class holds the same
 * arguments so the call can run as a coroutine body.
 */
package app.room

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.resources.Translations
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.LuckyApi
import com.pelvalin.app.data.net.ReportBody
import com.pelvalin.app.data.net.RoomVideoDto
import kotlinx.coroutines.CoroutineScope

suspend fun submitVideoReport(
    video: RoomVideoDto,
    context: Context,
    api: LuckyApi,
    roomId: Long,
    selectedReason: MutableState<String?>,
    submitting: MutableState<Boolean>,
    onSuccess: () -> Unit
) {
    // The note is "video:<id> <title>", capped at 1000 characters; a null title leaves "video:abc"
    // after trim.
    val reportNote = "video:${video.videoId} ${video.title ?: ""}".trim().take(1000)
    val result = ApiErrors.safeCall {
        api.report(ReportBody("room", roomId, selectedReason.value!!, reportNote))
    }
    submitting.value = false
    val message = if (result.isSuccess) {
        "Şikayetin alındı, inceleyeceğiz"
    } else {
        result.exceptionOrNull()?.let { ApiErrors.messageOf(it) } ?: "Gönderilemedi"
    }
    // A duration of 0 is Toast.LENGTH_SHORT.
    Toast.makeText(
        context,
        Translations.translate(message),
        0
    ).show()
    if (result.isSuccess) {
        onSuccess()
    }
}

/** [submitVideoReport] as a coroutine body, which the room video's report action (ModerationAction) launches. */
class SubmitVideoReportContinuation(
    private val video: RoomVideoDto,
    private val context: Context,
    private val onSuccess: () -> Unit,
    private val api: LuckyApi,
    private val roomId: Long,
    private val selectedReason: MutableState<String?>,
    private val submitting: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = submitVideoReport(video, context, api, roomId, selectedReason, submitting, onSuccess)
}
