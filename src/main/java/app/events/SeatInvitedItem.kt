/*
 * Wraps a SeatInvitedEvent as an AvatarUiState whose text form is SeatInvited(event=...).
 */
package app.events

import com.pelvalin.app.data.net.SeatInvitedEvent

data class SeatInvitedItem(val event: SeatInvitedEvent) : AvatarUiState {
    override fun toString(): String = "SeatInvited(event=$event)"
}
