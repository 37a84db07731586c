/*
 * Wraps a DmReadEvent as an AvatarUiState, printed under the label DmSeen.
 */
package app.events

import com.pelvalin.app.data.net.DmReadEvent

data class DmSeenItem(val event: DmReadEvent) : AvatarUiState {
    override fun toString(): String = "DmSeen(event=$event)"
}
