/*
 * Saves a room notice from values held in shared Compose states and writes the outcome back into
 * them. invoke reads the room id and text at the moment it runs, sends them through
 * ApiErrors.executeRequest, clears the loading flag, then sets either the returned notice with a
 * confirmation message or an error message.
 */
package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.RoomNoticeBody
import com.pelvalin.app.data.net.RoomNoticeDto

private class SaveRoomNoticeAction(
    private val repository: AppState,
    private val roomId: MutableState<Long?>,
    private val noticeText: MutableState<String?>,
    private val loadingState: MutableState<Boolean>,
    private val resultState: MutableState<RoomNoticeDto?>,
    private val messageState: MutableState<String?>,
) {
    /** The order LaunchAdminActions hands the states in, after the continuation slot its decompiled lambda carried (unused). */
    constructor(
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
        roomId: MutableState<Long?>,
        noticeText: MutableState<String?>,
        loadingState: MutableState<Boolean>,
        resultState: MutableState<RoomNoticeDto?>,
        messageState: MutableState<String?>,
        repository: AppState,
    ) : this(repository, roomId, noticeText, loadingState, resultState, messageState)

    // SaveRoomNotice lambda
    suspend operator fun invoke() {
        // The result is read with getOrNull and exceptionOrNull below, so success and failure are
        // handled as two separate branches.
        val result = ApiErrors.executeRequest {
            repository.api.adminSetRoomNotice(
                RoomNoticeBody(roomId = roomId.value, text = noticeText.value),
            )
        }
        // Cleared before either branch, so the flag drops on success and on failure alike.
        loadingState.value = false
        result.getOrNull()?.let {
            resultState.value = it
            messageState.value = "Kaydedildi. Odaya yeni girenler bu mesajı görür."
        }
        // On failure only the message changes and the previously stored notice stays in
        // resultState.
        result.exceptionOrNull()?.let { messageState.value = ApiErrors.userMessage(it) }
    }
}
