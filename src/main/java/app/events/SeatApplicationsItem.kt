/*
 * Wraps a SeatApplicationsEvent as an AvatarUiState; equality and text follow the wrapped event.
 */
package app.events

import com.pelvalin.app.data.net.SeatApplicationsEvent

data class SeatApplicationsItem(val event: SeatApplicationsEvent) : AvatarUiState {
    override fun toString(): String = "SeatApplications(event=$event)"
}
