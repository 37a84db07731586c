package app.earn

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.apiCall
import com.pelvalin.app.data.net.errorMessage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The support chat with the staff: the user's messages with their replies, today's remaining
 * messages and the draft. Loads the thread on creation; a sent message clears the draft and
 * reloads the thread.
 */
class ChatComposerViewModel(val appState: AppState) : ViewModel() {
    val stateFlow = MutableStateFlow(SupportState(true, emptyList(), null, 5, "", false, null))
    val state: MutableStateFlow<SupportState> get() = stateFlow

    init {
        viewModelScope.launch { LoadSupportStateCoroutine(this@ChatComposerViewModel)() }
    }

    fun setDraft(text: String) = stateFlow.update { it.copy(draft = text.take(500)) }

    fun send() {
        val text = stateFlow.value.draft.trim()
        if (text.isEmpty() || stateFlow.value.sending) return
        stateFlow.update { it.copy(sending = true, message = null) }
        viewModelScope.launch { send(text) }
    }

    /** Sends [text] (sending already set): the draft clears and the thread reloads once it is sent. */
    suspend fun send(text: String) {
        val result = apiCall { SendSupportMessageCoroutine(this@ChatComposerViewModel, text)() }
        stateFlow.update {
            it.copy(
                sending = false,
                draft = if (result.isSuccess) "" else it.draft,
                message = result.exceptionOrNull()?.let { e -> errorMessage(e) },
            )
        }
        if (result.isSuccess) LoadSupportStateCoroutine(this@ChatComposerViewModel)()
    }
}
