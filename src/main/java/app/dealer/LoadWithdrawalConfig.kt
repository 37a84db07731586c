/*
 * Loads the withdrawal config into the view model state; when the request fails, the config
 * already held is kept rather than cleared.
 */
package app.dealer

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update

class LoadWithdrawalConfig(private val viewModel: WithdrawViewModel) {
    suspend operator fun invoke() {
        val config = ApiErrors.executeRequest {
            FetchWithdrawalConfig(viewModel).invoke()
        }.getOrNull()
        viewModel.mutableState.update { it.copy(config = config ?: it.config) }
    }
}
