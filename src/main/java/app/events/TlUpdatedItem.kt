/*
 * Wraps a TlGuncellendiEvent as an AvatarUiState, printed under the label TlGuncellendi.
 */
package app.events

import com.pelvalin.app.data.net.TlGuncellendiEvent

data class TlUpdatedItem(val event: TlGuncellendiEvent) : AvatarUiState {
    override fun toString(): String = "TlGuncellendi(event=$event)"
}
