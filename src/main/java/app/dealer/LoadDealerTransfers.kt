/*
 * Loads the dealer's transfer list into state; if the request fails, the state stays as it was.
 */
package app.dealer

import com.pelvalin.app.data.net.executeRequest
import kotlinx.coroutines.flow.update

suspend fun loadDealerTransfers(viewModel: DiamondGiftViewModel) {
    executeRequest { viewModel.repository.api.dealerTransfers() }.getOrNull()?.let { dto ->
        viewModel.mutableState.update { it.copy(transfers = dto.items) }
    }
}
