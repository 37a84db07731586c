/*
 * Wraps a RoomMutedEvent as a RoomEvent2 with a shorter toString label.
 */
package app.events

import com.pelvalin.app.data.net.RoomMutedEvent

data class RoomMutedMessage(val event: RoomMutedEvent) : RoomEvent2 {
    override fun toString(): String = "RoomMuted(event=$event)"
}
