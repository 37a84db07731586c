package app.chat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.pelvalin.app.data.net.DmMessage
import com.pelvalin.app.data.net.DmPartner
import com.pelvalin.app.data.net.MeDto

// Content of one row in the DM message list.
class MessageItemContent(
    private val items: List<DmMessage>,
    private val messages: List<DmMessage>,
    private val partner: DmPartner?,
    private val lastReadMessageId: Long?,
    private val viewModel: DmViewModel,
    private val chatStateFlow: State<ChatState>,
    private val meStateFlow: State<MeDto?>,
    private val selectedMessage: MutableState<DmMessage?>,
    private val showActions: MutableState<Boolean>,
) {
    /**
     * Reads the row from items by index, while the run-end check looks at messages at index + 1.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val m = items[index]
        val state = chatStateFlow.value
        // Ownership comes from the chat state's own id, not from meStateFlow.
        val mine = state.myId == m.senderId
        val me = meStateFlow.value
        // Show the sender's name above the bubble only at the END of each
        // same-sender run (the message just before a sender switch, or the last
        // overall) — exactly one label per run.
        val isRunEnd = index == messages.lastIndex ||
            messages[index + 1].senderId != m.senderId
        val senderName = if (isRunEnd) {
            if (mine) me?.displayName else partner?.displayName
        } else null
        // Unlike the name, the avatar is resolved for every message; null while me or partner is
        // null.
        val avatarUrl = if (mine) me?.avatarUrl else partner?.avatarUrl
        // "已读" marker — shown on the message named by lastReadMessageId once
        // the partner's read cursor has caught up with it.
        val isLastRead = lastReadMessageId != null && m.id == lastReadMessageId &&
            state.partnerReadId >= m.id
        val audioUrl = m.audioUrl
        // The audioUrl null check stops a message without audio from matching a null playingUrl.
        val isPlayingThis = audioUrl != null && audioUrl == state.playingUrl
        val onClick: () -> Unit = { viewModel.playAudio(m) }
        // Long-press target: records the message and opens the action sheet.
        val onAction: () -> Unit = {
            selectedMessage.value = m
            showActions.value = true
        }
        renderMessage(m, mine, isLastRead, isPlayingThis, onClick, onAction, senderName, avatarUrl)
    }
}
