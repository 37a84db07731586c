/*
 * Wraps a RoomPkCancelledEvent as a RoomEvent2 with a shorter toString label.
 */
package app.events

import com.pelvalin.app.data.net.RoomPkCancelledEvent

data class RoomPkCancelledMessage(val event: RoomPkCancelledEvent) : RoomEvent2 {
    override fun toString(): String = "RoomPkCancelled(event=$event)"
}
