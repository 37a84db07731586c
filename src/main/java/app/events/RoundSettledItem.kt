/*
 * Wraps a RoundStatusEvent as an AvatarUiState, labelled RoundSettled in its text form.
 */
package app.events

import com.pelvalin.app.data.net.RoundStatusEvent

data class RoundSettledItem(val event: RoundStatusEvent) : AvatarUiState {
    override fun toString(): String = "RoundSettled(event=$event)"
}
