/*
 * Wraps a BetSettledEvent as a RoomEvent with a refund flag; equals and hashCode cover both.
 */
package app.events

import com.pelvalin.app.data.net.BetSettledEvent

public class BetSettledUpdate(
    public val event: BetSettledEvent,
    public val refunded: Boolean,
) : RoomEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BetSettledUpdate) return false
        if (event != other.event) return false
        if (refunded != other.refunded) return false
        return true
    }

    override fun hashCode(): Int {
        var result = event.hashCode()
        // Mixing refunded in with 31 keeps a settlement and a refund of the same event from
        // sharing a hash.
        result = 31 * result + refunded.hashCode()
        return result
    }

    override fun toString(): String {
        return "BetSettled(event=$event, refunded=$refunded)"
    }
}
