/*
 * Carries a RoundStatusEvent as a RoomEvent for a locked round; equals and hashCode follow only
 * the event, while the type check keeps it unequal to other wrappers of that event.
 */
package app.events

import com.pelvalin.app.data.net.RoundStatusEvent

public class RoundLockedUpdate(public val event: RoundStatusEvent) : RoomEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoundLockedUpdate) return false
        if (event != other.event) return false
        return true
    }

    override fun hashCode(): Int {
        return event.hashCode()
    }

    override fun toString(): String {
        return "RoundLocked(event=$event)"
    }
}
