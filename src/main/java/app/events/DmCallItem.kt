/*
 * Wraps a DmCallEvent as an AvatarUiState; equality and hashing follow the event.
 */
package app.events

import com.pelvalin.app.data.net.DmCallEvent

data class DmCallItem(val event: DmCallEvent) : AvatarUiState {
    override fun toString(): String = "DmCall(event=$event)"
}
