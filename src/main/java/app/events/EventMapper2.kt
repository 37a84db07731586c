/*
 * Converts one value into another, choosing the conversion by the integer fixed at construction,
 * so one class can serve as many different lambdas. Kinds 0 to 23 wrap a network event in its
 * matching item or update type, kind 24 configures a JSON builder, and the remaining kinds derive
 * a string or id from the input. The input is cast unchecked, so a value of the wrong type for the
 * kind throws ClassCastException.
 */
package app.events

import com.pelvalin.app.data.net.AdminReport
import com.pelvalin.app.data.net.AdminUser
import com.pelvalin.app.data.net.AnalizYetki
import com.pelvalin.app.data.net.BetSettledEvent
import com.pelvalin.app.data.net.CpProposedEvent
import com.pelvalin.app.data.net.DmReadEvent
import com.pelvalin.app.data.net.DmTypingEvent
import com.pelvalin.app.data.net.FamilyChatDeletedEvent
import com.pelvalin.app.data.net.FamilyChatEvent
import com.pelvalin.app.data.net.LevelUpEvent
import com.pelvalin.app.data.net.ModeratorActionDto
import com.pelvalin.app.data.net.NokaMovedEvent
import com.pelvalin.app.data.net.PacketDroppedEvent
import com.pelvalin.app.data.net.RoomDiceEvent
import com.pelvalin.app.data.net.RoomModeEvent
import com.pelvalin.app.data.net.RoomPresenceEvent
import com.pelvalin.app.data.net.RoomUpdatedEvent
import com.pelvalin.app.data.net.RoundOpenEvent
import com.pelvalin.app.data.net.RoundStatusEvent
import com.pelvalin.app.data.net.SeatDecisionEvent
import com.pelvalin.app.data.net.SeatIdleWarningEvent
import com.pelvalin.app.data.net.SeatKickedEvent
import com.pelvalin.app.data.net.UserFollowedEvent
import com.pelvalin.app.data.net.UserInvitedEvent
import kotlinx.serialization.json.JsonBuilder

/**
 * kind never changes after construction; any value below 0 or above 28 falls to the last branch,
 * which expects an AdminUser.
 */
class EventMapper2(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> return DmTypingItem((p1 as DmTypingEvent))
            1 -> return SeatKickedItem((p1 as SeatKickedEvent))
            2 -> return DmSeenItem((p1 as DmReadEvent))
            3 -> return UserFollowedItem((p1 as UserFollowedEvent))
            4 -> return LevelUpItem((p1 as LevelUpEvent))
            5 -> return UserInvitedItem((p1 as UserInvitedEvent))
            6 -> return SeatDecisionItem((p1 as SeatDecisionEvent), false)
            7 -> return CpProposedItem((p1 as CpProposedEvent))
            8 -> return FamilyChatItem((p1 as FamilyChatEvent))
            9 -> return FamilyChatDeletedItem((p1 as FamilyChatDeletedEvent))
            10 -> return RoundOpenItem((p1 as RoundOpenEvent))
            // Kinds 11, 12 and 14 all take a RoundStatusEvent; the kind alone decides whether it
            // becomes a locked, settled or cancelled wrapper.
            11 -> return RoundLockedUpdate((p1 as RoundStatusEvent))
            12 -> return RoundSettledItem((p1 as RoundStatusEvent))
            13 -> return SeatIdleWarningItem((p1 as SeatIdleWarningEvent))
            14 -> return RoundCancelledUpdate((p1 as RoundStatusEvent))
            // Kinds 15 and 16 wrap the same event type and differ only in the flag, false here and
            // true on the next line.
            15 -> return BetSettledUpdate((p1 as BetSettledEvent), false)
            16 -> return BetSettledUpdate((p1 as BetSettledEvent), true)
            17 -> return DiceItem((p1 as RoomDiceEvent))
            18 -> return RoomUserJoined((p1 as RoomPresenceEvent))
            19 -> return RoomUserLeft((p1 as RoomPresenceEvent))
            20 -> return PacketDropped((p1 as PacketDroppedEvent))
            21 -> return RoomUpdatedMessage((p1 as RoomUpdatedEvent))
            22 -> return RoomModeMessage((p1 as RoomModeEvent))
            23 -> return NokaMoved((p1 as NokaMovedEvent))
            // Acts as a Json builder block: unknown keys in input are skipped and null properties
            // are left out of output; the result is Unit.
            24 -> {
                val scope = (p1 as JsonBuilder)
                scope.ignoreUnknownKeys = true
                scope.explicitNulls = false
                return Unit
            }
            // For actorId 42 and action "ban" this returns "y-42-ban"; kind 26 gives "dy-42-ban"
            // from the same input.
            25 -> {
                val analiz = (p1 as AnalizYetki)
                return "y-" + analiz.actorId + "-" + analiz.action
            }
            26 -> {
                val analiz = (p1 as AnalizYetki)
                return "dy-" + analiz.actorId + "-" + analiz.action
            }
            27 -> {
                val eylem = (p1 as ModeratorActionDto)
                return eylem.id
            }
            28 -> {
                val rapor = (p1 as AdminReport)
                return rapor.id
            }
            else -> {
                val gecici = (p1 as AdminUser)
                return gecici.id
            }
        }
    }
}
