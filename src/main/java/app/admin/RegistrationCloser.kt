/*
 * Resolves a risk request with a default body, then puts a success or error message into the view
 * model state and clears its loading flag.
 */
package app.admin

import androidx.lifecycle.viewModelScope
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.RiskResolveBody
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RegistrationCloser(
    private val owner: AdminRefundsViewModel,
    private val requestId: Long
) {
    suspend operator fun invoke() {
        val result = ApiErrors.executeRequest { owner.app.api.adminResolveRisk(requestId, RiskResolveBody()) }
        owner.state.update { it.copy(message = if (result.isSuccess) "Kayıt kapatıldı" else result.exceptionOrNull()?.let(ApiErrors::userMessage), loading = false) }
        // A reload of the refund list is launched in the view model scope only after a success.
        if (result.isSuccess) owner.viewModelScope.launch(block = RefundsFetchJob(owner))
    }
}
