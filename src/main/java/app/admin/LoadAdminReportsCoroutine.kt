/*
 * Fetches admin reports through a safe call, then folds success or failure into the view model's
 * UI state in a single update that clears the loading flag.
 */
package app.admin

import com.pelvalin.app.data.net.AdminReportsResponse
import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class LoadAdminReportsCoroutine(
    private val owner: AdminViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = ApiErrors.safeCall(FetchAdminReportsCoroutine(owner))
        owner.uiState.update {
            val response: AdminReportsResponse? = result.getOrNull()
            // A failure leaves reports empty and sets the error text; success clears any old
            // message.
            val error = result.exceptionOrNull()
            it.copy(
                loading = false,
                reports = response?.items ?: emptyList(),
                message = if (error != null) ApiErrors.errorMessage(error) else null,
            )
        }
    }
}
