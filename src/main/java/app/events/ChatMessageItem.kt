/*
 * Wraps one ChatMessageEvent as an AvatarUiState, printed under the shorter label Chat.
 */
package app.events

import com.pelvalin.app.data.net.ChatMessageEvent

data class ChatMessageItem(val message: ChatMessageEvent) : AvatarUiState {
    override fun toString(): String = "Chat(message=$message)"
}
