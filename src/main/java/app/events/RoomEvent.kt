package app.events

import com.pelvalin.app.data.net.DmConversation
import com.pelvalin.app.data.net.FamilyChatDeletedEvent
import com.pelvalin.app.data.net.FamilyChatEvent
import com.pelvalin.app.data.net.GiftSentEvent
import com.pelvalin.app.data.net.GiftStatsResetEvent
import com.pelvalin.app.data.net.LevelUpEvent
import com.pelvalin.app.data.net.NokaMovedEvent
import com.pelvalin.app.data.net.OkeyRackEvent
import com.pelvalin.app.data.net.RoomEventRoundEvent
import com.pelvalin.app.data.net.RoomHostAwayEvent
import com.pelvalin.app.data.net.RoomPresenceEvent
import com.pelvalin.app.data.net.TlSuIsteEvent
import com.pelvalin.app.data.net.UserFollowedEvent
import com.pelvalin.app.data.net.UserInvitedEvent
import com.pelvalin.app.data.net.VaultAnnouncedEvent
import com.pelvalin.app.data.net.ViewerCountEvent

/** A decoded frame of the room socket, as [RoomSocketClient.events] hands it on. */
sealed interface RoomEvent

// The same event type under the names its users give it.
typealias RoomEvent2 = RoomEvent
typealias AvatarUiState = RoomEvent
typealias SignalRoomEvent = RoomEvent

// The server ended the session (INVALID_TOKEN, USER_NOT_FOUND or auth.expired).
data object RoomLogout : RoomEvent

data object RoomKicked : RoomEvent

// The listener classes' signals: the socket connected, dropped without a reason, or was kicked from a room.
data object ConnectedSignal : RoomEvent

data object DisconnectedSignal : RoomEvent

data class KickedFromRoom(val roomId: Long) : RoomEvent

// The socket connected again after a drop; screens reload what they may have missed.
data object Reconnected : RoomEvent

// dm.conversation: one of the user's conversations changed (last message, unread count, mute).
data class ConversationChangedItem(val conversation: DmConversation) : RoomEvent

// wallet.updated: the payload is dropped, the wallet is read again.
data object WalletRefreshNeeded : RoomEvent

data class RoomUserJoined(val event: RoomPresenceEvent) : RoomEvent

data class RoomUserLeft(val event: RoomPresenceEvent) : RoomEvent

data class NokaMoved(val move: NokaMovedEvent) : RoomEvent

data class RoomGiftStatsReset(val event: GiftStatsResetEvent) : RoomEvent

data class RoomEventRound(val event: RoomEventRoundEvent) : RoomEvent

data class VaultAnnounced(val event: VaultAnnouncedEvent) : RoomEvent

data class GiftSentWrapper(val event: GiftSentEvent) : RoomEvent

data class ViewerCountWrapper(val event: ViewerCountEvent) : RoomEvent

data class TlSuIsteWrapper(val event: TlSuIsteEvent) : RoomEvent

data class RoomHostAwayWrapper(val event: RoomHostAwayEvent) : RoomEvent

data class OkeyRackWrapper(val event: OkeyRackEvent) : RoomEvent

data class UserFollowedItem(val event: UserFollowedEvent) : RoomEvent

data class LevelUpItem(val event: LevelUpEvent) : RoomEvent

data class UserInvitedItem(val event: UserInvitedEvent) : RoomEvent

data class FamilyChatItem(val event: FamilyChatEvent) : RoomEvent

data class FamilyChatDeletedItem(val event: FamilyChatDeletedEvent) : RoomEvent

/** The server's clock as one time.sync ack gave it, with the local send and receive times. */
data class ServerTime(val sentAt: Long, val receivedAt: Long, val serverTime: Long) {
    val start: Long get() = sentAt
    val end: Long get() = receivedAt
}

typealias PollSample = ServerTime

typealias ApiException = app.social2.ApiException
