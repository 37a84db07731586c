/*
 * Wraps a SessionEndedEvent as an AvatarUiState, printed under the short label Ended.
 */
package app.events

import com.pelvalin.app.data.net.SessionEndedEvent

data class SessionEndedItem(val event: SessionEndedEvent) : AvatarUiState {
    override fun toString(): String = "Ended(event=$event)"
}
