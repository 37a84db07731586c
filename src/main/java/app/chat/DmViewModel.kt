package app.chat

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.overlay.CallSession
import app.sound.AudioRecorderPlayer
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.DmMessage
import com.pelvalin.app.data.net.RtcCredentialsDto
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * One direct-message conversation: its messages, sending, and the 1-1 voice call. The work itself
 * is done by the task classes beside it (ConversationSyncLoader, SendDmTask, DmCallStarter, …).
 */
class DmViewModel(val appContainer: AppState, val conversationId: Long) : ViewModel() {
    val stateFlow = MutableStateFlow(ChatState())

    @Suppress("UNCHECKED_CAST")
    private val recorder by lazy(ViewModelAction(this, 1) as () -> AudioRecorderPlayer)

    @Suppress("UNCHECKED_CAST")
    private val callSession by lazy(ViewModelAction(this, 2) as () -> CallSession)

    /** The partner's typing indicator times out through this job; a new typing event restarts it. */
    var typingJob: Job? = null

    /** The billing ping loop of the active call; a declined or ended call cancels it. */
    var callJob: Job? = null

    init {
        loadMessages()
        viewModelScope.launch { FlowCollectRunner(this@DmViewModel)() }
        viewModelScope.launch { CallStateObserver(this@DmViewModel)(this) }
    }

    suspend fun expireTyping() = DelayedStateUpdate(this)()

    suspend fun markRead(id: Long) = app.chat.markRead(this, id)

    /** Reloads the conversation and its newest page of messages. */
    fun loadMessages() {
        viewModelScope.launch { ConversationSyncLoader(this@DmViewModel)(this) }
    }

    /** Loads the page before the oldest loaded message, if the server named one. */
    fun loadOlder() {
        val beforeId = stateFlow.value.nextBeforeId ?: return
        viewModelScope.launch { MessagesSync(this@DmViewModel, beforeId)() }
    }

    /**
     * Puts [items] into the list: a message with the same id, or the local copy with the same
     * clientId, is replaced. Stored messages are ordered by id; unconfirmed local copies stay last.
     */
    fun mergeMessages(items: List<DmMessage>) {
        if (items.isEmpty()) return
        stateFlow.update { state ->
            val kept = state.messages.filter { old ->
                items.none { it.id == old.id || (old.clientId.isNotEmpty() && it.clientId == old.clientId) }
            }
            state.copy(messages = (kept + items).sortedBy { if (it.id > 0L) it.id else Long.MAX_VALUE })
        }
    }

    suspend fun markReadThenRefresh(id: Long) = app.chat.markReadThenRefresh(this, id)

    /** Shows a local copy at once, then sends; SendDmTask swaps or removes the copy. */
    fun send(text: String) {
        val body = text.trim()
        if (body.isEmpty()) return
        val clientId = UUID.randomUUID().toString()
        val local = DmMessage(
            id = 0L,
            conversationId = conversationId,
            senderId = stateFlow.value.myId ?: 0L,
            body = body,
            clientId = clientId,
        )
        stateFlow.update { it.copy(messages = it.messages + local) }
        viewModelScope.launch { SendDmTask(this@DmViewModel, body, clientId).run() }
    }

    /** Sends the picked image [uri] (blurred: paid to see) through SendDmImageTask; [ChatState.sendingImage] while it runs. */
    fun sendImage(uri: Uri, blurred: Boolean) {
        if (stateFlow.value.sendingImage) return
        stateFlow.update { it.copy(sendingImage = true) }
        viewModelScope.launch {
            try {
                SendDmImageTask(blurred, this@DmViewModel, uri).run()
            } finally {
                stateFlow.update { it.copy(sendingImage = false) }
            }
        }
    }

    fun showMessage(text: String?) {
        stateFlow.update { it.copy(message = text) }
    }

    /** A host partner charges for messages and calls, so the wallet changes with them. */
    fun isPartnerActive(): Boolean = stateFlow.value.conversation?.partner?.isHost == true

    /** Starts a voice call; DmCallStarter fills in the channel or clears the call. */
    fun startCall() {
        val partner = stateFlow.value.conversation?.partner?.displayName.orEmpty()
        stateFlow.update { it.copy(call = CallState(phase = "calling", partnerName = partner)) }
        viewModelScope.launch { DmCallStarter(this@DmViewModel)(this) }
    }

    /** Answers the incoming call. */
    fun answerCall(isVideo: Boolean) {
        viewModelScope.launch { CallStarter(this@DmViewModel, isVideo)(this) }
    }

    /** Ends the call here and on the server. */
    fun endCall() {
        hangUp()
        stateFlow.update { it.copy(call = null) }
        viewModelScope.launch { DmCallEndHandler(this@DmViewModel)(this) }
    }

    /** Joins the call's voice channel and keeps it billed while it is active. */
    fun connectRtc(rtc: RtcCredentialsDto) {
        callSession.connect(rtc.rtcToken, rtc.channel, false, rtc.url, null)
        callJob = viewModelScope.launch { callPingLoop(this@DmViewModel) }
    }

    /** The partner accepted the outgoing call: it is active now, so it is kept billed. */
    fun onCallAccepted() {
        callJob?.cancel()
        callJob = viewModelScope.launch { callPingLoop(this@DmViewModel) }
    }

    /** The call ended or was declined on the other side: leave its voice channel. */
    fun releaseCall() = hangUp()

    fun hangUp() {
        callSession.disconnect()
    }

    /** A voice message's tap: plays its clip, or stops it when it is the one playing. */
    fun playAudio(message: DmMessage) {
        val url = message.audioUrl ?: return
        if (stateFlow.value.playingUrl == url) {
            recorder.stopPlayback()
            stateFlow.update { it.copy(playingUrl = null) }
            return
        }
        stateFlow.update { it.copy(playingUrl = url) }
        recorder.play(url) { stateFlow.update { if (it.playingUrl == url) it.copy(playingUrl = null) else it } }
    }

    /** The mic is held: records until it is let go ([finishVoiceRecording]) or the press is lost ([stopVoiceRecording]). */
    fun startVoiceRecording() {
        if (recorder.startRecording()) stateFlow.update { it.copy(recording = true) } else showMessage("Mikrofon açılamadı")
    }

    /** The mic is let go: the clip goes out through SendAudioMessageJob, [ChatState.sendingVoice] while it uploads. */
    fun finishVoiceRecording() {
        val clip = recorder.finishRecording()
        stateFlow.update { it.copy(recording = false, sendingVoice = clip != null) }
        if (clip != null) viewModelScope.launch { SendAudioMessageJob(this@DmViewModel, clip)(this) }
    }

    fun stopVoiceRecording() {
        recorder.stopRecording()
        stateFlow.update { it.copy(recording = false) }
    }

    /** The screen comes back: sync what arrived while it was away. */
    fun setActive(active: Boolean) {
        if (active) loadMessages()
    }

    override fun onCleared() {
        // A call still on when the conversation is left ends on the server too (the first commit's EndDmTask), so the
        // partner is not left in it; the voice goes below.
        if (stateFlow.value.call != null) appContainer.coroutineScope.launch { EndDmTask(this@DmViewModel).run() }
        hangUp()
        recorder.stopPlayback()
    }
}
