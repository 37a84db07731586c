/*
 * Wraps a ChatClearedEvent as an AvatarUiState whose text form reads ChatCleared(event=...).
 */
package app.events

import com.pelvalin.app.data.net.ChatClearedEvent

data class ChatClearedItem(val event: ChatClearedEvent) : AvatarUiState {
    override fun toString(): String = "ChatCleared(event=$event)"
}
