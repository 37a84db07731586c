/*
 * Wraps a RoomUpdatedEvent as a RoomEvent2 with a shorter toString label.
 */
package app.events

import com.pelvalin.app.data.net.RoomUpdatedEvent

data class RoomUpdatedMessage(val event: RoomUpdatedEvent) : RoomEvent2 {
    override fun toString(): String = "RoomUpdated(event=$event)"
}
