package app.family

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.delay

// Marks the family chat read after a short pause and publishes the returned unread count.
internal suspend fun FamilyChatViewModel.familyChatReadCoroutine(chatId: Long) {
  delay(600L)
  val result = ApiErrors.executeRequest { markFamilyChatRead(chatId) }
  val resp = result.getOrNull()
  if (resp != null) {
    // The id only moves forward, so a late older reply never lowers it.
    lastReadId = maxOf(lastReadId, chatId)
    session.familyChatUnread.value = resp.unread
  }
  // Runs even when marking fails.
  session.refresh()
}
