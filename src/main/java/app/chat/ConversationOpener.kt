/*
 * Starts or opens a conversation with a contact and clears the loading flag. It then reports the
 * new conversation id through onSuccess, or the error text through error.
 */
package app.chat

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.DmConversation
import com.pelvalin.app.data.net.MessengerKisiDto
import kotlinx.coroutines.CoroutineScope

internal class ConversationOpener(private val app: AppState, private val contact: MessengerKisiDto, private val loading: MutableState<Boolean>, private val onSuccess: (Long) -> Unit, private val error: MutableState<String?>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = ApiErrors.executeRequest(ConversationStarter(app, contact))
        val themes = themes
        val idle = false
        // Loading is reset before either outcome is handled, so the flag also clears on failure.
        loading.value = idle
        val conversation = (if (result.isFailure) null else result.getOrNull()) as DmConversation?
        if (conversation != null) {
            val id: Long = conversation.id
            onSuccess(id)
        }
        // A failure leaves onSuccess uncalled and fills error instead.
        val e = result.exceptionOrNull()
        if (e != null) {
            val text = ApiErrors.userMessage(e)
            error.value = text
        }
    }
}
