/*
 * Loads the public dealer list into state; if the request fails, the previous list stays.
 */
package app.dealer

import com.pelvalin.app.data.net.executeRequest
import kotlinx.coroutines.flow.update

suspend fun loadPublicDealers(viewModel: DiamondGiftViewModel) {
    executeRequest { viewModel.repository.api.publicDealers() }.getOrNull()?.let { dto ->
        viewModel.mutableState.update { it.copy(dealers = dto.items) }
    }
}
