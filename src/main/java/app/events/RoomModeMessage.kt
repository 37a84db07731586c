/*
 * Wraps a RoomModeEvent as a RoomEvent2 with a shorter toString label.
 */
package app.events

import com.pelvalin.app.data.net.RoomModeEvent

data class RoomModeMessage(val event: RoomModeEvent) : RoomEvent2 {
    override fun toString(): String = "RoomMode(event=$event)"
}
