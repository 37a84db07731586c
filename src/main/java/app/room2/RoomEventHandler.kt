/*
 * Reacts to values collected from a flow: with kind 0 each value is a RoomEvent2 routed by type
 * through handleEvent, and with any other kind every value triggers resetRoomState. Most event
 * types end in syncGifts. Family chat messages bump comboCount and pendingGiftCount, and PK invite
 * events set or clear lastError by battle id.
 */
package app.room2

import app.events.FamilyChatDeletedItem
import app.events.CpProposedItem
import app.events.UserInvitedItem
import app.events.DmIncomingItem
import app.events.FamilyChatItem
import app.events.LevelUpItem
import app.events.UserFollowedItem
import app.events.WalletRefreshNeeded
import app.events.PkInviteClosed
import app.events.PkStarted
import app.events.PkInvited
import app.events.RoomEvent2
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.MeDto
import com.pelvalin.app.data.net.PkInviteEvent
import kotlinx.coroutines.flow.FlowCollector

internal class RoomEventHandler(
    private val app0: AppState,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // A null or non-RoomEvent2 value makes this cast throw, so kind 0 must only be used on
            // flows of RoomEvent2.
            0 -> handleEvent(value as RoomEvent2)
            else -> app0.resetRoomState()
        }
    }

    suspend fun handleEvent(event: RoomEvent2) {
        if (event == WalletRefreshNeeded) {
            // wallet.updated: the wallet is read again and its diamonds kept; a failed request
            // leaves the balance as it was.
            val wallet = ApiErrors.executeRequest { app0.api.wallet() }.getOrNull()
            if (wallet != null) {
                app0.myUserId.value = wallet.diamond
            }
            return
        }
        // Direct messages skip this chain and are handled after it.
        if (event !is DmIncomingItem) {
            if ((event is UserFollowedItem) || (event is LevelUpItem) ||
                (event is UserInvitedItem) || (event is CpProposedItem)
            ) {
                app0.syncGifts()
                return
            }
            if (event is FamilyChatItem) {
                val msg = event.event.message
                // Messages with an id of zero or below change nothing.
                if (msg.id > 0L) {
                    val me = app0.profileState.value
                    // With no profile loaded, every message counts as someone else's.
                    val isMine = me != null && msg.sender.userId == me.id
                    // Counters stay unchanged while loading is true.
                    if (!isMine && !app0.loading.value) {
                        // Bump both counters with compare-and-set retries
                        while (true) {
                            val oldCount = app0.comboCount.value
                            // For example 4 becomes 5; if another writer changes the value first,
                            // compareAndSet fails and the loop reads again.
                            val newCount = (oldCount as Number).toInt() + 1
                            if (app0.comboCount.compareAndSet(oldCount, newCount)) {
                                break
                            }
                        }
                        while (true) {
                            val oldPending = app0.pendingGiftCount.value
                            val newPending = (oldPending as Number).toInt() + 1
                            if (app0.pendingGiftCount.compareAndSet(oldPending, newPending)) {
                                break
                            }
                        }
                    }
                }
                return
            }
            if (event is FamilyChatDeletedItem) {
                // A deletion syncs only when comboCount is above zero; at 0 nothing happens.
                val combo = (app0.comboCount.value as Number).toInt()
                if (combo > 0) {
                    app0.syncGifts()
                }
                return
            }
            if (event is PkInvited) {
                // The invite is kept in lastError so that a later close or start with the same
                // battle id can clear it.
                app0.lastError.value = event.event
                app0.syncGifts()
                return
            }
            if (event is PkInviteClosed) {
                val current = app0.lastError.value as PkInviteEvent?
                if (current != null && current.battleId == event.battleId) {
                    app0.lastError.value = null
                }
                app0.syncGifts()
                return
            }
            if (event is PkStarted) {
                val current = app0.lastError.value as PkInviteEvent?
                if (current != null && current.battleId == event.battle.id) {
                    app0.lastError.value = null
                }
                val me = app0.profileState.value
                // Only the inviter's side syncs when a battle starts.
                if (me != null && event.battle.inviter.userId == me.id) {
                    app0.syncGifts()
                }
                return
            }
            // Any other event type is ignored.
            return
        }
        val me = app0.profileState.value
        // Own direct messages are ignored; when no profile is loaded the message is treated as
        // incoming and syncs.
        if (me != null && event.event.message.senderId == me.id) {
            return
        }
        app0.syncGifts()
    }
}
