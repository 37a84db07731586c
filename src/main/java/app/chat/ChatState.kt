/*
 * Immutable snapshot of one chat screen's state, with a default for every field, so ChatState()
 * starts out loading, with no conversation, no messages, a partner read id of zero and no
 * recording, sending or call.
 */
package app.chat

import com.pelvalin.app.data.net.DmConversation
import com.pelvalin.app.data.net.DmMessage

data class ChatState(
    val loading: Boolean = true,
    val conversation: DmConversation? = null,
    val messages: List<DmMessage> = emptyList(),
    val nextBeforeId: Long? = null,
    val partnerReadId: Long = 0L,
    val partnerTyping: Boolean = false,
    val myId: Long? = null,
    val message: String? = null,
    val recording: Boolean = false,
    val sendingVoice: Boolean = false,
    val playingUrl: String? = null,
    val call: CallState? = null,
    val sendingImage: Boolean = false,
)
