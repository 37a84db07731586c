/*
 * Wraps an incoming DmMessageEvent as an AvatarUiState printed under the DmIncoming label.
 */
package app.events

import com.pelvalin.app.data.net.DmMessageEvent

data class DmIncomingItem(val event: DmMessageEvent) : AvatarUiState {
    override fun toString(): String = "DmIncoming(event=$event)"
}
