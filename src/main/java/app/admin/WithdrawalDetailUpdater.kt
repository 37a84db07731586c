/*
 * Loads one withdrawal's detail and writes it into the view model's UI state in one update. Any
 * failure is turned into the message through withdrawalErrorMessage.
 */
package app.admin

import com.pelvalin.app.data.net.AdminWithdrawalDetail
import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update

@Suppress("FunctionName")
suspend fun WithdrawalDetailUpdater(repository: AdminViewModel, withdrawalId: Long) {
    val result = ApiErrors.executeRequest { adminWithdrawalCall(repository, withdrawalId) }
    // Clears busy either way; success leaves error null, failure leaves detail null.
    repository.uiState.update {
        // copy leaves every other field of the UI state as it was.
        it.copy(
            withdrawalDetail = result.getOrNull(),
            busy = false,
            message = result.exceptionOrNull()?.let(::withdrawalErrorMessage)
        )
    }
}
