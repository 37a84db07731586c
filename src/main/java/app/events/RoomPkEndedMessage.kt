/*
 * Wraps a RoomPkEndedEvent as a RoomEvent2 with a shorter toString label.
 */
package app.events

import com.pelvalin.app.data.net.RoomPkEndedEvent

data class RoomPkEndedMessage(val event: RoomPkEndedEvent) : RoomEvent2 {
    override fun toString(): String = "RoomPkEnded(event=$event)"
}
