package app.admin

import com.pelvalin.app.data.net.AdminWithdrawalDetail
import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update

@Suppress("FunctionName")
suspend fun WithdrawalDetailUpdater(repository: AdminViewModel, withdrawalId: Long) {
    val result = ApiErrors.executeRequest(AdminWithdrawalCall(repository, withdrawalId))
    // Clears detailLoading either way; success leaves error null, failure leaves detail null.
    repository.uiState.update {
        it.copy(
            detail = result.getOrNull(),
            detailLoading = false,
            message = result.exceptionOrNull()?.let(::withdrawalErrorMessage)
        )
    }
}
