/*
 * Looks up a dealer by id and writes either the found dealer or a user-facing error into the gift
 * view model's state.
 */
package app.dealer

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update

internal suspend fun DiamondGiftViewModel.findDealer(id: Long) {
    val result = ApiErrors.executeRequest {
        repository.api.findDealer(id)
    }
    mutableState.update {
        val err = result.exceptionOrNull()
        val msg = if (err != null) {
            // NOT_FOUND gets its own message; any other error uses ApiErrors.userMessage.
            if (ApiErrors.errorCode(err) == "NOT_FOUND") {
                "Bu ID bir coin bayisi değil."
            } else {
                ApiErrors.userMessage(err)
            }
        } else {
            null
        }
        // Failure sets dealerPick to null, clearing any earlier pick.
        it.copy(busy = false, error = msg, dealerPick = result.getOrNull())
    }
}
