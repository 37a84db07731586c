/*
 * Sends the gift to a single recipient with the room id, the gift id, a fixed 1 and a new random
 * UUID string, so each call carries a different value.
 */
package app.room3

import com.pelvalin.app.data.net.GiftDto
import com.pelvalin.app.data.net.SendGiftBody
import java.util.UUID

internal suspend fun sendGiftCoroutine(owner: RoomViewModel, roomId: Long, gift: GiftDto, recipient: Long) =
    owner.appContainer.api.sendGift(
        SendGiftBody(
            roomId,
            gift.id,
            1,
            recipient,
            UUID.randomUUID().toString(),
        ),
    )
