/*
 * Wraps a RoomPkStartedEvent as a RoomEvent2 with a shorter toString label.
 */
package app.events

import com.pelvalin.app.data.net.RoomPkStartedEvent

data class RoomPkStartedMessage(val event: RoomPkStartedEvent) : RoomEvent2 {
    override fun toString(): String = "RoomPkStarted(event=$event)"
}
