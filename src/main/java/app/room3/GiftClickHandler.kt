/*
 * Sends each two-argument callback from the room screen to a RoomViewModel action, chosen by the
 * kind fixed at construction. Kinds 0 and 1 check state and cost, then set the sending flag and
 * launch sendGiftBatch in the view model's scope. Kind 2 launches toggleFollow, and every other
 * kind passes a room id and a name to onPkParticipant. The arguments are cast without checks, so a
 * type that does not match the kind throws ClassCastException.
 */
package app.room3

import androidx.lifecycle.viewModelScope
import com.pelvalin.app.data.net.GiftDto
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class GiftClickHandler(
    private val owner: RoomViewModel,
    private val kind: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val gift = p1 as GiftDto
                val quantity = p2 as Int
                val current = owner.uiState.value
                // Without a room or a session nothing happens, and a send already in progress also
                // returns, so repeated taps send only once.
                val activeRoom = current.room ?: return
                val activeSession = current.sessionId ?: return
                if (current.sending) return
                val balance = owner.appContainer.myUserId.value ?: 0L
                // The cost is price times quantity: 50 × 3 = 150, and against a value of 100 the
                // top-up prompt is shown and nothing is sent.
                if (gift.priceDiamond * quantity > balance) {
                    owner.uiState.update { it.copy(showTopUp = true) }
                    return
                }
                // An explicit gift target takes priority; otherwise the room owner receives the
                // gift.
                val rawRecipient = current.giftTarget?.userId ?: activeRoom.ownerUserId
                // A recipient found among these ids is replaced by the first participant.
                val recipient = if (rawRecipient in owner.activeSeatIds) {
                    owner.buildParticipants().firstOrNull()?.userId
                } else {
                    rawRecipient
                }
                // Null comes, for example, from the replacement finding no participant; the
                // message is shown and sending stays false.
                if (recipient == null) {
                    owner.uiState.update { it.copy(message = "Yayıncı Hediye Alımını Kapattı") }
                } else {
                    // The flag is set before launching so that the guard above rejects further
                    // taps, and nothing in this handler clears it.
                    owner.uiState.update { it.copy(sending = true) }
                    owner.viewModelScope.launch {
                        owner.sendGiftBatch(
                            listOf(GiftTarget(userId = recipient)),
                            activeSession,
                            gift,
                            0L,
                            quantity,
                        )
                    }
                }
            }
            // Sends to everyone returned by buildParticipants; unlike kind 0, no room is required,
            // and the empty check runs before the cost check.
            1 -> {
                val gift = p1 as GiftDto
                val quantity = p2 as Int
                val current = owner.uiState.value
                val activeSession = current.sessionId ?: return
                if (current.sending) return
                val participants = owner.buildParticipants()
                if (participants.isEmpty()) {
                    owner.uiState.update { it.copy(message = "Koltukta kimse yok") }
                } else if (gift.priceDiamond * quantity > (owner.appContainer.myUserId.value ?: 0L)) {
                    owner.uiState.update { it.copy(showTopUp = true) }
                } else {
                    owner.uiState.update { it.copy(sending = true) }
                    owner.viewModelScope.launch {
                        owner.sendGiftBatch(participants, activeSession, gift, 0L, quantity)
                    }
                }
            }
            2 -> {
                val publisher = p1 as Long
                val follow = p2 as Boolean
                owner.viewModelScope.launch {
                    owner.toggleFollow(publisher, follow)
                }
            }
            // Kinds 3 and 5 pass 1 as the third argument, and kind 4 and any other kind pass null.
            3 -> {
                val initiatorRoomId = p1 as Long
                val initiatorName = p2 as String
                owner.onPkParticipant(initiatorRoomId, initiatorName, 1)
            }
            4 -> {
                val competitorRoomId = p1 as Long
                val competitorName = p2 as String
                owner.onPkParticipant(competitorRoomId, competitorName, null)
            }
            5 -> {
                val initiatorRoomId = p1 as Long
                val initiatorName = p2 as String
                owner.onPkParticipant(initiatorRoomId, initiatorName, 1)
            }
            else -> {
                val otherRoomId = p1 as Long
                val otherName = p2 as String
                owner.onPkParticipant(otherRoomId, otherName, null)
            }
        }
    }
}
