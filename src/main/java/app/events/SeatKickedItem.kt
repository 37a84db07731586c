/*
 * Wraps a SeatKickedEvent as an AvatarUiState; equality and hashing follow the event.
 */
package app.events

import com.pelvalin.app.data.net.SeatKickedEvent

data class SeatKickedItem(val event: SeatKickedEvent) : AvatarUiState {
    override fun toString(): String = "SeatKicked(event=$event)"
}
