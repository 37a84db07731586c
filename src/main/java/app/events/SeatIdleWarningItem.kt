/*
 * Wraps a SeatIdleWarningEvent as an AvatarUiState; equality follows the wrapped event.
 */
package app.events

import com.pelvalin.app.data.net.SeatIdleWarningEvent

data class SeatIdleWarningItem(val event: SeatIdleWarningEvent) : AvatarUiState {
    override fun toString(): String = "SeatIdleWarning(event=$event)"
}
