/*
 * Runs LoadSalaryPolicy through ApiErrors.executeRequest, then applies the outcome in one state
 * update. busy is cleared either way. On failure the earlier policy is kept and the message comes
 * from withdrawalErrorMessage; on success the message is cleared.
 */
package app.admin

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update

class LoadSalaryPolicy2(
    private val viewModel: AdminViewModel
) {

    suspend fun run() {

        val result =
            ApiErrors.executeRequest(
                LoadSalaryPolicy(viewModel)
            )

        val throwable =
            result.exceptionOrNull()

        viewModel.uiState.update { state ->

            state.copy(

                busy = false,

                salaryPolicy =
                    (result.getOrNull() as com.pelvalin.app.data.net.SalaryPolicyDto?)
                        ?: state.salaryPolicy,

                message =
                    throwable?.let {
                        withdrawalErrorMessage(it)
                    }

            )

        }

    }
}
