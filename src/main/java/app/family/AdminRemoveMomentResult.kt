/*
 * Runs the staff removal through ApiErrors.executeRequest. On success it calls onDeleted; on
 * failure it puts the error's user message into uiState. DetailBackCoroutine wraps this as a
 * suspend function of a CoroutineScope.
 */
package app.family

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

private suspend inline fun DetailViewModel.adminRemoveMomentResult(onDeleted: () -> Unit) {
    val result = ApiErrors.executeRequest { adminRemoveMoment() }
    if (result.isSuccess) onDeleted()
    else uiState.update {
        it.copy(
            message = result.exceptionOrNull()?.let { error -> ApiErrors.userMessage(error) }
        )
    }
}

/** The moment page's staff removal (BackNavigationAction 1): removes the moment, then [onDeleted]. */
class DetailBackCoroutine(private val onDeleted: () -> Unit, private val viewModel: DetailViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused, so the removal runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.adminRemoveMomentResult(onDeleted)
}
