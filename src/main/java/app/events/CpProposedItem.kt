/*
 * Wraps a CpProposedEvent as an AvatarUiState; equality follows the wrapped event.
 */
package app.events

import com.pelvalin.app.data.net.CpProposedEvent

data class CpProposedItem(val event: CpProposedEvent) : AvatarUiState {
    override fun toString(): String = "CpProposed(event=$event)"
}
