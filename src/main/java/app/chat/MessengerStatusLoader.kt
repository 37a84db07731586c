package app.chat

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.MessengerDto
import com.pelvalin.app.data.net.MessengerDurumDto
import com.pelvalin.app.data.net.errorMessage
import com.pelvalin.app.data.net.executeRequest

/** Sends the chosen messenger status and writes the result or the error into the given states. */
class MessengerStatusLoader(
    private val appContext: AppState,
    private val status: String,
    private val messengerState: MutableState<MessengerDto?>,
    private val errorState: MutableState<String?>
) {
    /**
     * The status is sent first and local state changes only after a reply, so the menu label keeps
     * the old status until the request succeeds.
     */
    suspend fun load() {
        val result = executeRequest { setMessengerStatusRequest(appContext, status) }
        val dto: MessengerDurumDto? = result.getOrNull()
        // Only status is replaced; with no cached messenger yet, a default MessengerDto
        // is used as the base so the new status still shows.
        if (dto != null) {
            val current = messengerState.value
            messengerState.value = (current ?: MessengerDto()).copy(status = dto.status)
        }
        val error = result.exceptionOrNull()
        // errorState is written only on failure; a later success does not clear an earlier error.
        if (error != null) {
            errorState.value = errorMessage(error)
        }
    }
}
