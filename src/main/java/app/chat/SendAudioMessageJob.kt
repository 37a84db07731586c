/*
 * Sends a voice clip as a direct message in two steps. First it uploads the bytes, then it posts
 * the resulting URL with the clip's duration. Every path clears sendingVoice. A successful send
 * merges the returned message into the view model's list.
 */
package app.chat

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.SendDmBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import app.sound.VoiceClip
import java.util.UUID

class SendAudioMessageJob(
    private val viewModel: DmViewModel,
    private val audio: VoiceClip,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val url = viewModel.appContainer.mediaUploader.uploadBytes(audio.bytes, "dm_audio", "audio/mp4").getOrNull()
        // If the upload fails, the method returns before any send, so nothing is posted.
        if (url == null) {
            viewModel.stateFlow.update { state -> state.copy(message = "Ses yüklenemedi", sendingVoice = false) }
            return
        }
        // Each invocation creates a new random clientId, so two runs never share an id.
        val response = ApiErrors.executeRequest {
            viewModel.appContainer.luckyApi.sendMessage(
                viewModel.conversationId,
                SendDmBody(audioUrl = url, audioSeconds = audio.durationSeconds, clientId = UUID.randomUUID().toString()),
            )
        }
        // The message is set only when the send failed. A success clears any earlier message.
        viewModel.stateFlow.update { state ->
            state.copy(
                message = response.exceptionOrNull()?.takeIf { response.getOrNull() == null }?.let(ApiErrors::userMessage),
                sendingVoice = false,
            )
        }
        // The merge happens after sendingVoice is already false.
        response.getOrNull()?.let { viewModel.mergeMessages(listOf(it.message)) }
    }
}
