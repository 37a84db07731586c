package app.family

import com.pelvalin.app.data.net.FamilyChatReadBody
import com.pelvalin.app.data.net.FamilyChatReadResponse

// Posts a family chat read marker.
internal suspend fun FamilyChatViewModel.markFamilyChatRead(chatId: Long): FamilyChatReadResponse =
  session.api.markFamilyChatRead(FamilyChatReadBody(chatId))
