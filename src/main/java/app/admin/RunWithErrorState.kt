/*
 * Lets an admin action run through ApiErrors.executeRequest and then publishes a single outcome
 * message to the view model's state.
 */
package app.admin

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

// Runs [block]; on success calls [onFinished] and shows [successMessage], otherwise shows the error.
internal class RunWithErrorState(
    private val viewModel: AdminViewModel,
    private val successMessage: String,
    private val onFinished: () -> Unit,
    private val block: suspend () -> Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = ApiErrors.executeRequest { DelegatingInvoker(block)() }
        if (result.isSuccess) {
            // onFinished runs before the state update, so anything it changes happens before the
            // message appears.
            onFinished()
        }
        val message = if (result.isSuccess) {
            successMessage
        } else {
            // withdrawalErrorMessage formats the failure, whatever action the block performed.
            result.exceptionOrNull()?.let { withdrawalErrorMessage(it) }
        }
        // The text goes to message, and busy is set to false after success and failure alike.
        viewModel.uiState.update { it.copy(message = message, busy = false) }
    }
}
