/*
 * Wraps a RoomVideoEvent as a RoomEvent; equality and hash come only from the wrapped event, so
 * two wrappers of equal events compare equal.
 */
package app.events

import com.pelvalin.app.data.net.RoomVideoEvent

public class RoomVideoUpdate(public val event: RoomVideoEvent) : RoomEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoomVideoUpdate) return false
        if (event != other.event) return false
        return true
    }

    override fun hashCode(): Int {
        return event.hashCode()
    }

    override fun toString(): String {
        return "RoomVideo(event=$event)"
    }
}
