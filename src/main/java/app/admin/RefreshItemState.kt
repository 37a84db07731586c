/*
 * Sends an item update through StringPairRequest and merges the returned page into the owner's
 * state, but only while that state still points at the same item.
 */
package app.admin

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update

internal class RefreshItemState<T : Any>(
    private val owner: EncodeBlock<T>,
    private val itemId: String,
    private val newValue: String,
) {
    suspend operator fun invoke() {
        val result = ApiErrors.executeRequest { StringPairRequest(owner, itemId, newValue).invoke() }
        val page = result.getOrNull()
        owner.state.update { state ->
            if (state.status != itemId) {
                state
            } else {
                // On failure, items and nextBeforeId keep their values and message gets the error
                // text. On success both come from the pair and message is cleared.
                state.copy(
                    loading = false,
                    items = page?.first ?: state.items,
                    nextBeforeId = if (page != null) page.second else state.nextBeforeId,
                    message = result.exceptionOrNull()?.let { ApiErrors.userMessage(it) },
                )
            }
        }
    }
}
