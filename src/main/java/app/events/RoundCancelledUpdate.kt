/*
 * Carries a RoundStatusEvent as a RoomEvent for a cancelled round; equals and hashCode follow the
 * event, yet it never equals a RoundLockedUpdate holding that same event.
 */
package app.events

import com.pelvalin.app.data.net.RoundStatusEvent

public class RoundCancelledUpdate(public val event: RoundStatusEvent) : RoomEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoundCancelledUpdate) return false
        if (event != other.event) return false
        return true
    }

    override fun hashCode(): Int {
        return event.hashCode()
    }

    override fun toString(): String {
        return "RoundCancelled(event=$event)"
    }
}
