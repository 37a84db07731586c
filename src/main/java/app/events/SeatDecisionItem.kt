/*
 * Pairs a SeatDecisionEvent with an accepted flag as one AvatarUiState; both fields drive equality
 * and text.
 */
package app.events

import com.pelvalin.app.data.net.SeatDecisionEvent

data class SeatDecisionItem(val event: SeatDecisionEvent, val accepted: Boolean) : AvatarUiState {
    override fun toString(): String = "SeatDecision(event=$event, accepted=$accepted)"
}
