/*
 * Sends a gift to the server, passing targetUserId as sessionId, the gift's id, count as quantity
 * and the sender's user id positionally.
 */
package app.room3

import com.pelvalin.app.data.net.GiftDto
import com.pelvalin.app.data.net.SendGiftBody
import java.util.UUID

// ═══════════════════════════════════════════════════════════════════
// Gift Sending
// ═══════════════════════════════════════════════════════════════════

internal class SendGiftAction2(private val viewModel: RoomViewModel, private val targetUserId: Long, private val gift: GiftDto, private val count: Int, private val sender: GiftTarget) {
    /**
     * A new random UUID is made on every invoke, so two invocations never share an idempotency
     * key.
     */
    suspend operator fun invoke() =
        viewModel.appContainer.api.sendGift(SendGiftBody(sessionId = targetUserId, giftId = gift.id, quantity = count, sender.userId, idempotencyKey = UUID.randomUUID().toString()))
}
