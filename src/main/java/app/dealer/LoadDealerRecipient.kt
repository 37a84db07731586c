/*
 * Fetches the dealer recipient for a user ID and stores it, or an error message, in the view
 * model's state.
 */
package app.dealer

import com.pelvalin.app.data.net.executeRequest
import kotlinx.coroutines.flow.update

suspend fun loadDealerRecipient(viewModel: DiamondGiftViewModel, userId: Long) {
    val result = executeRequest { viewModel.repository.api.dealerRecipient(userId) }
    viewModel.mutableState.update {
        // Busy is cleared either way, and a successful result leaves the error null.
        it.copy(
            busy = false,
            recipient = result.getOrNull(),
            error = result.exceptionOrNull()?.let { error -> DiamondGiftViewModel.toErrorMessage(viewModel, error) }
        )
    }
}
