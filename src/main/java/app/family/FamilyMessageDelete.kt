/*
 * Deletes a family chat message and maps the outcome to state by server error code. The code is
 * null on success.
 */
package app.family

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.FamilyChatMessageDto
import kotlinx.coroutines.flow.update

suspend fun FamilyMessageDelete(
    viewModel: FamilyChatViewModel,
    messageDto: FamilyChatMessageDto
) {
    val result = ApiErrors.executeRequest { DeleteFamilyChatCoroutine(viewModel, messageDto).invoke() }
    val code = result.exceptionOrNull()?.let(ApiErrors::errorCode)
    val deletedId = messageDto.id
    viewModel.state.update { old ->
        when {
            // Success and NOT_FOUND both remove the item, since either way the message no longer
            // exists on the server.
            result.isSuccess -> old.copy(items = old.items.filterNot { item -> item.id == deletedId }, message = "Mesaj silindi")
            code == "NOT_FOUND" -> old.copy(items = old.items.filterNot { item -> item.id == deletedId }, message = "Bu mesaj zaten silinmiş")
            // The item stays in the list, because the server refused the delete.
            code == "FORBIDDEN" -> old.copy(message = "Bu mesajı silme yetkin yok")
            // A closed family keeps the item and marks the family info closed, leaving the chat
            // read-only. Any other failure only sets the user-facing error.
            code == "FAMILY_CLOSED" -> old.copy(
                info = old.info?.close(),
                message = "Bu aile yönetim tarafından kapatıldı; sohbet yalnızca okunabilir"
            )
            else -> old.copy(message = result.exceptionOrNull()?.let(ApiErrors::userMessage))
        }
    }
}
