/*
 * Fetches a chat page and folds the outcome into the view model's state in one atomic update.
 */
package app.family

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update

/** Coroutine block that loads a chat page and updates the state. */
internal class FamilyChatPageLoader(
    private val repository: FamilyChatViewModel,
    private val chatId: Long,
) {
    suspend operator fun invoke() {
        val result = ApiErrors.executeRequest { ChatPageLoadContinuation(repository, chatId)() }
        val resp = result.getOrNull()
        repository.state.update { s ->
            if (resp == null) {
                // On failure the items stay as they are, nextBeforeId becomes the id given here,
                // and error holds the user message.
                s.copy(
                    nextBeforeId = chatId,
                    error = result.exceptionOrNull()?.let(ApiErrors::userMessage),
                )
            } else {
                // mergeMessages combines the new page with the items already held.
                s.copy(
                    items = FamilyChatViewModel.mergeMessages(s.items, resp.items),
                    nextBeforeId = resp.nextBeforeId,
                )
            }
        }
    }
}
