/*
 * Fetches the room notice and writes the outcome into two Compose states, one for the notice and
 * one for the user-facing error text.
 */
package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.RoomNoticeDto

private class RoomNoticeLoader(
    private val repository: AppState,
    private val noticeState: MutableState<RoomNoticeDto?>,
    private val errorState: MutableState<String?>,
) {
    suspend operator fun invoke() {
        val result = ApiErrors.executeRequest { repository.api.roomNotice() }
        // A failed request clears the notice and shows the error
        noticeState.value = result.getOrNull()
        // A success sets the error back to null, so a stale error is cleared.
        errorState.value = result.exceptionOrNull()?.let { ApiErrors.userMessage(it) }
    }
}
