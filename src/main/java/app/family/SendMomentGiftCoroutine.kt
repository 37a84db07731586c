package app.family

import com.pelvalin.app.data.net.GiftDto
import com.pelvalin.app.data.net.MomentGiftBody

// Sends a gift on a moment.
internal suspend fun GiftViewModel.sendMomentGift(gift: GiftDto, quantity: Int, key: String) =
  app.api.sendMomentGift(senderId, MomentGiftBody(gift.id, quantity, key))
