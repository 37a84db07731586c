/*
 * Sends a family chat message and updates the optimistic local entries in the view model's state
 * to match the result. Local placeholders are items with an id at or below zero whose clientId
 * equals userId. They are removed on both success and failure.
 */
package app.family

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.FamilyChatInfoDto
import kotlinx.coroutines.flow.update

internal suspend fun FamilyChatViewModel.sendFamilyChat(familyId: String, userId: String)  {
        val result = ApiErrors.executeRequest { SendFamilyChatCall(this, familyId, userId)() }
        val message = result.getOrNull()?.message
        // On success, mergeMessages adds the server copy to the list once the placeholders are
        // removed, and then the latest message is marked read.
        if (message != null) {
            state.update { s ->
                s.copy(
                    items = FamilyChatViewModel.mergeMessages(
                        s.items.filter { it.id > 0 || it.clientId != userId },
                        listOf(message)
                    )
                )
            }
            markLatestRead()
        } else {
            val raw = result.exceptionOrNull()
            // code is null when there is no exception, as with a successful response that has no
            // message; that case only drops the placeholders, clears the message and stores
            // familyId in taslak.
            val code = raw?.let { ApiErrors.errorCode(it) }
            // FAMILY_CLOSED closes the stored info (which stays null if none exists). That code
            // and NOT_IN_FAMILY both leave taslak null, while any other failure stores familyId
            // there.
            state.update { s ->
                s.copy(
                    // Gönderim başarısız: geçici yerel mesajı kaldır, metni geri koy.
                    items = s.items.filterNot { (it.id <= 0 && it.clientId == userId) },
                    info = s.info?.takeIf { code == "FAMILY_CLOSED" }?.let(FamilyChatInfoDto::close) ?: s.info,
                    notInFamily = s.notInFamily || code == "NOT_IN_FAMILY",
                    message = when {
                        code == "FAMILY_CLOSED" -> "Bu aile yönetim tarafından kapatıldı; sohbet yalnızca okunabilir"
                        raw != null -> ApiErrors.userMessage(raw)
                        else -> null
                    },
                    taslak = familyId.takeUnless { code == "FAMILY_CLOSED" || code == "NOT_IN_FAMILY" }
                )
            }
        }
    }
