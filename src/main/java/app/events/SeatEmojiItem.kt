/*
 * Wraps a SeatEmojiEvent from the room UI package as an AvatarUiState.
 */
package app.events

import com.pelvalin.app.ui.room.SeatEmojiEvent

data class SeatEmojiItem(val event: SeatEmojiEvent) : AvatarUiState {
    override fun toString(): String = "SeatEmoji(event=$event)"
}
