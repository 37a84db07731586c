/*
 * Wraps a DmTypingEvent as an AvatarUiState whose text form is DmTyping(event=...).
 */
package app.events

import com.pelvalin.app.data.net.DmTypingEvent

data class DmTypingItem(val event: DmTypingEvent) : AvatarUiState {
    override fun toString(): String = "DmTyping(event=$event)"
}
