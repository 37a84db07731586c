package app.room3

import com.pelvalin.app.data.net.GiftDto
import com.pelvalin.app.data.net.SendGiftBody
import java.util.UUID

// Her gönderim için yeni bir istek kimliği üretilir.
internal suspend fun RoomViewModel.sendGiftCoroutine2(roomId: Long, gift: GiftDto, quantity: Int, effectiveTarget: Long?) = appContainer.api.sendGift(
    SendGiftBody(
        sessionId = roomId, giftId = gift.id, quantity = quantity, receiverId = effectiveTarget,
        idempotencyKey = UUID.randomUUID().toString()
    )
)
