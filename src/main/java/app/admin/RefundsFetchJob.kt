/*
 * Loads the admin refunds through ApiErrors.guard and folds the result into the view model's state
 * in a single update.
 */
package app.admin

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class RefundsFetchJob(private val viewModel: AdminRefundsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    private suspend fun run() {
        val result = ApiErrors.guard { viewModel.app.api.adminRefunds(50) }
        // On failure the previous view is kept and a user message is set; on success the message
        // is cleared, and loading is cleared in both cases.
        viewModel.state.update { current ->
            current.copy(
                view = result.getOrNull() ?: current.view,
                loading = false,
                message = result.exceptionOrNull()?.let(ApiErrors::userMessage),
            )
        }
    }
}
