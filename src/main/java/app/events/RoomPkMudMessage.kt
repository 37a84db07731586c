/*
 * Wraps a RoomPkMudEvent as a RoomEvent2 with a shorter toString label.
 */
package app.events

import com.pelvalin.app.data.net.RoomPkMudEvent

data class RoomPkMudMessage(val event: RoomPkMudEvent) : RoomEvent2 {
    override fun toString(): String = "RoomPkMud(event=$event)"
}
