/*
 * Toggles mute on a conversation by sending the inverse of its current muted flag. On success it
 * stores the server's returned value, together with a confirmation message.
 */
package app.chat

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.DmConversation
import com.pelvalin.app.data.net.DmMuteBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class MuteConversationHandler(
    private val viewModel: DmViewModel,
    private val conversation: DmConversation,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val response = ApiErrors.executeRequest {
            viewModel.appContainer.api.muteConversation(
                viewModel.conversationId,
                DmMuteBody(!conversation.muted),
            )
        }
        // The server's value is used rather than the requested one, so the state follows whatever
        // the server reports.
        val muted = response.getOrNull()?.muted
        viewModel.stateFlow.update { state ->
            if (muted != null) {
                // The conversation is rebuilt from the constructor's instance, not from
                // state.conversation.
                state.copy(
                    conversation = conversation.copy(muted = muted),
                    message = if (muted) "Sohbet sessize alındı" else "Sohbetin sesi açıldı",
                )
            } else {
                // Here the conversation is left unchanged. The message is null when there was no
                // exception.
                state.copy(message = response.exceptionOrNull()?.let(ApiErrors::userMessage))
            }
        }
    }
}
