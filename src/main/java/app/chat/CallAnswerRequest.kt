/*
 * Wraps the answer-call API request for the view model's conversation as a suspend function,
 * sending the video flag and "livekit".
 */
package app.chat

import com.pelvalin.app.data.net.CallAnswerBody

internal class CallAnswerRequest(private val viewModel: DmViewModel, private val isVideo: Boolean) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? {
        val owner = viewModel
        return owner.appContainer.api.answerDmCall(owner.conversationId, CallAnswerBody(isVideo), "livekit")
    }
}
