/*
 * Clears the conversation on the server, then records the outcome in the chat state. On success
 * the message list is emptied and a fixed notice is set; on failure the error's user message is
 * shown.
 */
package app.chat

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.CoroutineScope

internal class ChatHistoryClearer(private val viewModel: DmViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val owner = viewModel
        val result = ApiErrors.executeRequest(ConversationClearer(owner))
        do {
            val d = owner.stateFlow
            val value = d.value
            val updated = if (!result.isFailure) {
                value.copy(messages = emptyList(), message = "Sohbet geçmişi temizlendi")
            } else {
                val e = result.exceptionOrNull()
                value.copy(message = if (e != null) ApiErrors.userMessage(e) else null)
            }
        } while (!d.compareAndSet(value, updated))
        // Gifts are synced whether the clear succeeded or not.
        owner.appContainer.syncGifts()
    }
}
