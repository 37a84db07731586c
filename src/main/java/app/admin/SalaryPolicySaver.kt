/*
 * Saves a salary policy body through SalaryPolicyUpdate, then writes the outcome into the admin
 * view model's UI state: the returned policy, busy cleared, and a message.
 */
package app.admin

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.SalaryPolicyBody
import com.pelvalin.app.data.net.SalaryPolicyDto
import kotlinx.coroutines.flow.updateAndGet

class SalaryPolicySaver(
    private val viewModel: AdminViewModel,
    private val body: SalaryPolicyBody,
) {
    suspend fun save() {
        val result = ApiErrors.executeRequest(SalaryPolicyUpdate(viewModel, body)::update)
        // A failed save keeps the policy already shown, and busy is always reset whatever
        // the outcome.
        viewModel.uiState.updateAndGet { state ->
            val savedPolicy = result.getOrNull() ?: state.salaryPolicy
            state.copy(
                salaryPolicy = savedPolicy,
                busy = false,
                message = when {
                    // A success shows the fixed saved text. A failure turns its exception into
                    // text through withdrawalErrorMessage.
                    result.isSuccess -> "Gold çekim politikası kaydedildi"
                    result.exceptionOrNull() != null -> withdrawalErrorMessage(
                        (result.exceptionOrNull()) as (Throwable)
                    )
                    else -> null
                },
            )
        }
    }
}
