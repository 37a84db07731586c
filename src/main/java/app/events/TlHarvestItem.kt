/*
 * Wraps a TlHasatEvent as an AvatarUiState whose text form is TlHasat(event=...).
 */
package app.events

import com.pelvalin.app.data.net.TlHasatEvent

data class TlHarvestItem(val event: TlHasatEvent) : AvatarUiState {
    override fun toString(): String = "TlHasat(event=$event)"
}
