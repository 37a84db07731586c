/*
 * Wraps a RoundOpenEvent as an AvatarUiState; equality follows the wrapped event.
 */
package app.events

import com.pelvalin.app.data.net.RoundOpenEvent

data class RoundOpenItem(val event: RoundOpenEvent) : AvatarUiState {
    override fun toString(): String = "RoundOpen(event=$event)"
}
