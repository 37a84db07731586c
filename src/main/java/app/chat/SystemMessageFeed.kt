package app.chat

import com.pelvalin.app.data.net.SystemMessageDto
import kotlinx.coroutines.flow.MutableSharedFlow

/** System messages that arrive while the app runs; the system chat (ChatViewModel) adds each one to its list. */
class SystemMessageFeed {
    val messages: MutableSharedFlow<SystemMessageDto> = MutableSharedFlow(extraBufferCapacity = 16)
}
