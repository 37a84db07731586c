/*
 * Turns a decoded socket payload into the app's room event object, as a function whose behavior is
 * fixed when it is built by caseIndex. Indexes 0 through 28 each pick one payload type and one
 * wrapper. Any other index, including negative ones, falls to the direct-call case. One instance
 * therefore handles exactly one payload kind.
 */
package app.events

import com.pelvalin.app.data.net.DmCallEvent
import com.pelvalin.app.data.net.DmMessageEvent
import com.pelvalin.app.data.net.GiftSentEvent
import com.pelvalin.app.data.net.OkeyRackEvent
import com.pelvalin.app.data.net.OkeyTableEvent
import com.pelvalin.app.data.net.PkBattleEvent
import com.pelvalin.app.data.net.PkInviteEvent
import com.pelvalin.app.data.net.PkScoreEvent
import com.pelvalin.app.data.net.PouchClaimedEvent
import com.pelvalin.app.data.net.PouchRainEvent
import com.pelvalin.app.data.net.RocketAnnouncedEvent
import com.pelvalin.app.data.net.RocketExplodedEvent
import com.pelvalin.app.data.net.RoomHostAwayEvent
import com.pelvalin.app.data.net.RoomPkCancelledEvent
import com.pelvalin.app.data.net.RoomPkEndedEvent
import com.pelvalin.app.data.net.RoomPkMudEvent
import com.pelvalin.app.data.net.RoomPkStartedEvent
import com.pelvalin.app.data.net.RoomPkWhipEvent
import com.pelvalin.app.data.net.RoomVideoEvent
import com.pelvalin.app.data.net.SeatApplicationsEvent
import com.pelvalin.app.data.net.SeatDecisionEvent
import com.pelvalin.app.data.net.SeatInvitedEvent
import com.pelvalin.app.data.net.SeatUpdatedEvent
import com.pelvalin.app.data.net.SessionEndedEvent
import com.pelvalin.app.data.net.TlGuncellendiEvent
import com.pelvalin.app.data.net.TlHasatEvent
import com.pelvalin.app.data.net.TlSuIsteEvent
import com.pelvalin.app.data.net.ViewerCountEvent
import com.pelvalin.app.ui.room.okey.OkeyAnnouncedEvent

// Wraps a decoded socket payload into its room event; caseIndex selects the payload type.
class EventMapper(private val caseIndex: Int) : (Any) -> Any? {
    /**
     * Returns Any? because the PK start and end cases give null when the event has no battle.
     * Every other case returns a non-null wrapper.
     */
    override fun invoke(value: Any): Any? {
        // Each case casts with `as`, so a payload that does not match the index throws
        // ClassCastException instead of returning null.
        return when (caseIndex) {
            0 -> GiftSentWrapper(value as GiftSentEvent)
            1 -> SeatsUpdatedItem(value as SeatUpdatedEvent)
            2 -> ViewerCountWrapper(value as ViewerCountEvent)
            3 -> SessionEndedItem(value as SessionEndedEvent)
            // A PkBattleEvent whose battle is null gives null, not a PkStarted, so callers must
            // handle a missing result.
            4 -> (value as PkBattleEvent).battle?.let { PkStarted(it) }
            5 -> PkScore(value as PkScoreEvent)
            // Reads the same PkBattleEvent type as case 4, and only the index decides between
            // PkStarted and PkEnded. Mixing up the two indexes would swap start and end.
            6 -> (value as PkBattleEvent).battle?.let { PkEnded(it) }
            7 -> SeatApplicationsItem(value as SeatApplicationsEvent)
            8 -> PkInvited(value as PkInviteEvent)
            9 -> RoomPkStartedMessage(value as RoomPkStartedEvent)
            10 -> RoomPkEndedMessage(value as RoomPkEndedEvent)
            11 -> RoomPkCancelledMessage(value as RoomPkCancelledEvent)
            12 -> RoomPkWhipMessage(value as RoomPkWhipEvent)
            13 -> RoomPkMudMessage(value as RoomPkMudEvent)
            14 -> TlUpdatedItem(value as TlGuncellendiEvent)
            15 -> TlHarvestItem(value as TlHasatEvent)
            16 -> SeatInvitedItem(value as SeatInvitedEvent)
            17 -> TlSuIsteWrapper(value as TlSuIsteEvent)
            18 -> RocketExploded(value as RocketExplodedEvent)
            19 -> RocketAnnounced(value as RocketAnnouncedEvent)
            20 -> PouchRain(value as PouchRainEvent)
            21 -> PouchClaimed(value as PouchClaimedEvent)
            22 -> OkeyAnnouncedWrapper(value as OkeyAnnouncedEvent)
            23 -> RoomHostAwayWrapper(value as RoomHostAwayEvent)
            24 -> RoomVideoUpdate(value as RoomVideoEvent)
            25 -> OkeyTableWrapper(value as OkeyTableEvent)
            // The second argument is always true here, so this mapper never builds a
            // SeatDecisionItem with false.
            26 -> SeatDecisionItem(value as SeatDecisionEvent, true)
            27 -> OkeyRackWrapper(value as OkeyRackEvent)
            // Index 28 is the last explicit case. The catch-all after it treats every other index
            // as a direct-call payload.
            28 -> DmIncomingItem(value as DmMessageEvent)
            else -> DmCallItem(value as DmCallEvent)
        }
    }
}
