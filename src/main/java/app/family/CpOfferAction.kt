/*
 * Sends the user's reply to a CP offer through RespondCpAction, wrapped in
 * ApiErrors.executeRequest. It then clears the busy flag and shows a message chosen by the action
 * on success, or the API error text on failure.
 */
package app.family

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.CpDto
import kotlinx.coroutines.flow.update

class CpOfferAction(private val viewModel: CpViewModel, private val cp: CpDto, private val action: String) {
    suspend operator fun invoke() {
        val result = ApiErrors.executeRequest { RespondCpAction(viewModel, cp, action)() }
        viewModel.state.update {
            it.copy(busy = false, message = if (result.isSuccess)
                when (action) { "accept" -> "Artık CP'siniz 💞"; "decline" -> "Teklif reddedildi"; else -> "Teklif iptal edildi, elmasların iade edildi" }
            else result.exceptionOrNull()?.let(ApiErrors::userMessage))
        }
        // The room state, gifts and view model are re-synced whether or not the request succeeded.
        viewModel.repository.syncRoomState(); viewModel.repository.syncGifts(); viewModel.refresh()
    }
}
