/*
 * Sends a gold transfer with a note to a public dealer's user and returns the API result without
 * changing state.
 */
package app.dealer

import com.pelvalin.app.data.net.DealerPublicDto
import com.pelvalin.app.data.net.GoldTransferBody

suspend fun transferGold(viewModel: DiamondGiftViewModel, dealer: DealerPublicDto, goldAmount: Long, note: String) =
    viewModel.repository.api.transferGold(GoldTransferBody(dealer.userId, goldAmount, note))
