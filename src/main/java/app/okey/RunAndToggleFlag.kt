package app.okey

import androidx.compose.runtime.MutableState
import app.admin.SaveRoomNoticeCoroutine
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.RoomNoticeDto

/**
 * The room notice's on/off and text saved (app.admin's LaunchAdminActions, its second job) through
 * [SaveRoomNoticeCoroutine]: [savingState] is raised while it runs and lowered after, the saved
 * notice goes to [resultState] and its note or error to [messageState]. [completion] is the
 * continuation slot the decompiled lambda carried, unused.
 */
class RunAndToggleFlag(
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val savingState: MutableState<Boolean>,
    private val enabledState: MutableState<Boolean>,
    private val textState: MutableState<String>,
    private val resultState: MutableState<RoomNoticeDto?>,
    private val messageState: MutableState<String?>,
    private val app: AppState,
) {
    suspend operator fun invoke() {
        savingState.value = true
        val result = ApiErrors.executeRequest { SaveRoomNoticeCoroutine(app, enabledState, textState)() as RoomNoticeDto }
        savingState.value = false
        result.getOrNull()?.let { resultState.value = it; messageState.value = "Kaydedildi" }
        result.exceptionOrNull()?.let { messageState.value = ApiErrors.userMessage(it) }
    }
}
