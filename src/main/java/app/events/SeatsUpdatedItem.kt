/*
 * Wraps one SeatUpdatedEvent as an AvatarUiState, printed under the shorter label Seats.
 */
package app.events

import com.pelvalin.app.data.net.SeatUpdatedEvent

data class SeatsUpdatedItem(val update: SeatUpdatedEvent) : AvatarUiState {
    override fun toString(): String = "Seats(update=$update)"
}
