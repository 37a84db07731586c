/*
 * Loads one admin family chat by id and writes the outcome into two Compose states.
 */
package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.AdminFamilyChatDto
import com.pelvalin.app.data.net.ApiErrors

internal class FetchFamilyChatJob(
  private val repository: AppState,
  private val chatId: Long,
  private val chatState: MutableState<AdminFamilyChatDto?>,
  private val errorState: MutableState<String?>,
) {
  suspend operator fun invoke() {
    val result = ApiErrors.executeRequest { repository.api.adminFamilyChat(chatId) }
    // On failure this clears any earlier chat, while the next line clears a stale error on
    // success.
    chatState.value = result.getOrNull()
    errorState.value = result.exceptionOrNull()?.let(ApiErrors::userMessage)
  }
}
