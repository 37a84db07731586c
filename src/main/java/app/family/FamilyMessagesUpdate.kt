package app.family

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.FamilyMessagesResponse
import kotlinx.coroutines.flow.update

/**
 * Loads family messages through ApiErrors.run. On failure the requested id becomes nextBeforeId;
 * on success new messages (not yet present by id) are merged and sorted.
 */
internal class FamilyMessagesUpdate(
    private val viewModel: FamilyMessageViewModel,
    private val familyId: Long,
) {
    suspend fun invoke() {
        val result = ApiErrors.run { FamilyMessagesByIdFetcher(viewModel, familyId).invoke() }
        // Any failure, or a success with a null body, takes the early branch below.
        val res = result.getOrNull()
        if (res == null) {
            viewModel.state.update { it.copy(messagesNext = familyId) }
            return
        }
        viewModel.state.update { s ->
            val current = s.messages ?: emptyList()
            // Drops only items whose id is already held; duplicates within one response stay.
            val fresh = res.items.filter { item -> current.none { it.id == item.id } }
            // Example: held ids [1, 3] plus response [3, 2] give [1, 2, 3], ascending by id.
            s.copy(
                messages = (current + fresh).sortedWith(compareBy { it.id }),
                messagesNext = res.nextBeforeId,
            )
        }
    }
}
