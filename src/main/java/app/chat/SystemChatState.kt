/*
 * Holds the system-message screen's loading flag, items, paging cursor and message.
 */
package app.chat

import com.pelvalin.app.data.net.SystemMessageDto

data class SystemChatState(
    val loading: Boolean,
    val items: List<SystemMessageDto>,
    val nextBeforeId: Long?,
    val message: String?,
)
