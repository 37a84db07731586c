/*
 * Wraps a RoomPkWhipEvent as a RoomEvent2 with a shorter toString label.
 */
package app.events

import com.pelvalin.app.data.net.RoomPkWhipEvent

data class RoomPkWhipMessage(val event: RoomPkWhipEvent) : RoomEvent2 {
    override fun toString(): String = "RoomPkWhip(event=$event)"
}
